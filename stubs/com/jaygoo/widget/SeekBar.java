// Stand-in for RangeSeekBar's SeekBar: the state of one thumb of a range seek bar.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
