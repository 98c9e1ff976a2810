// Stand-in for ando pickerview's OnOptionsSelectListener: gets the indexes the user confirmed in an options picker.
package ando.widget.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
