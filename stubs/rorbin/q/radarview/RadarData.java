// Stands in for RadarView's data set (rorbin.q.radarview, not served): the values of one polygon and its colour.
package rorbin.q.radarview;

import java.util.ArrayList;
import java.util.List;

public class RadarData {
    private final List<Float> values;
    private int color = 0x8000a0ff;

    public RadarData(List<Float> values) {
        this.values = values == null ? new ArrayList<Float>() : new ArrayList<>(values);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public List<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }
}
