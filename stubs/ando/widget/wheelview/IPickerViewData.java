// Stand-in for ando wheelview's IPickerViewData: an option that names the text a picker shows for it.
package ando.widget.wheelview;

public interface IPickerViewData {
    String getPickerViewText();
}
