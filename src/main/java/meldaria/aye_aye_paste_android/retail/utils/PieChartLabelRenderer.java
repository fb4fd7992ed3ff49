package meldaria.aye_aye_paste_android.retail.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws pie labels where a value's text may span lines and only its first line takes the slice
 * color.
 */
public class PieChartLabelRenderer extends PieChartRenderer {

    public PieChartLabelRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // Draws a multi-line label: the first line in the given color, the following lines in black.
    @Override
    public void drawValue(Canvas c, String formattedLabel, float x,
                                  float y, int color) {
        String[] lines = formattedLabel.split("\n");
        // Lines sit 1.2 text heights apart: a 10 px size gives 12 px steps.
        float secondLineOffset = f.getTextSize() * 1.2f;
        for (int i = 0; i < lines.length; i++) {
            if (i == 0) {
                f.setColor(color);
            } else {
                f.setColor(Color.parseColor("#000000"));
            }
            c.drawText(lines[i], x, y + i * secondLineOffset, f);
        }
    }

    /**
     * Renders the value text and the entry label of pie chart.
     */
    @Override
    public void f(Canvas c) {
        MPPointF center = g.getCenterCircleBox();
        float radius = g.getRadius();
        float rotationAngle = g.getRotationAngle();
        float[] drawAngles = g.getDrawAngles();
        float[] absoluteAngles = g.getAbsoluteAngles();
        float phaseX = b.h();
        float phaseY = b.i();

        // Half the ring width: radius 100 with a 50 percent hole gives 25.
        final float roundedRadius = (radius - (radius * g.getHoleRadius()
                / 100)) / 2;
        final float holeRadiusPercent = g.getHoleRadius() / 100.f;
        // By default labels sit at 64 percent of the radius, 64 for radius 100.
        float labelRadiusOffset = radius / 10f * 3.6f;

        if (g.m0()) {
            labelRadiusOffset = (radius - (radius * holeRadiusPercent)) / 2;
            if (!g.o0() && g.n0()) {
                // Turns the arc length roundedRadius at this radius into degrees.
                rotationAngle += roundedRadius * 360 / (Math.PI * 2 * radius);
            }
        }

        final float labelRadius = radius - labelRadiusOffset;

        PieData data = g.getData();
        List<IPieDataSet> dataSets = data.q();

        float yValueSum = data.T();
        boolean drawEntryLabels = g.l0();

        // Paired with the restore at the end of the method.
        c.save();

        float offset = Utils.e(0.f);

        // Indexes drawAngles and absoluteAngles across all data sets. It advances only for entries
        // that reach the end of the loop.
        int cnt = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            IPieDataSet dataSet = dataSets.get(i);
            boolean drawValues = dataSet.R();
            if(drawValues || drawEntryLabels) {

                PieDataSet.ValuePosition xPosition = dataSet.H0();
                PieDataSet.ValuePosition yPosition = dataSet.R0();
                a(dataSet);
                float lineHeight = Utils.a(f, "Q")
                        + Utils.e(4f);

                ValueFormatter formatter = dataSet.t();
                int entryCount = dataSet.g1();

                j.setColor(dataSet.D0());
                j.setStrokeWidth(Utils.e(dataSet.x()));

                final float sliceSpace = getSliceSpace(dataSet);

                MPPointF iconsOffset = MPPointF.d(dataSet.h1());
                iconsOffset.c = Utils.e(iconsOffset.c);
                iconsOffset.d = Utils.e(iconsOffset.d);

                for (int index = 0; index < entryCount; index++) {

                    PieEntry pe = dataSet.v(index);

                    // Zero entries take no angle slot, so they skip the cnt increment.
                    if (pe.d() == 0)
                        continue;

                    // The slice starts where the previous one ends, scaled by phaseX.
                    float angle = (cnt == 0 ? 0.f : absoluteAngles[cnt - 1] * phaseX);

                    // Mid-angle of the slice, less half the slice gap converted to degrees at
                    // labelRadius. 0.017453292 is pi/180.
                    final float transformedAngle = rotationAngle + (angle + (drawAngles[cnt] - sliceSpace / (labelRadius * 0.017453292f) / 2.f) / 2.f) * phaseY;

                    // Percent mode: 25 out of a sum of 200 gives 12.5.
                    float value = g.p0() ?
                            pe.d() / yValueSum * 100f :
                            pe.d();

                    String formattedValue = formatter.getPieLabel(value, pe);

                    String entryLabel = pe.m();

                    final float sliceXBase = (float) Math.cos(transformedAngle * 0.017453292f);
                    final float sliceYBase = (float) Math.sin(transformedAngle * 0.017453292f);

                    final boolean drawXOutside = drawEntryLabels && xPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                    final boolean drawYOutside = drawValues && yPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                    final boolean drawXInside = drawEntryLabels && xPosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                    final boolean drawYInside = drawValues && yPosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                    if (drawXOutside || drawYOutside) {

                        final float valueLineLength1 = dataSet.y();
                        final float valueLineLength2 = dataSet.J();
                        // The percentage becomes a fraction: 80 gives 0.8.
                        final float valueLinePart1OffsetPercentage = dataSet.b1() /100.f;

                        float pt2Radius;
                        if (g.m0()) {
                            float holeRadius = radius * holeRadiusPercent;
                            pt2Radius = (radius - holeRadius) * valueLinePart1OffsetPercentage + holeRadius;
                        } else {
                            pt2Radius = radius * valueLinePart1OffsetPercentage;
                        }

                        final float line2Length;
                        if (dataSet.S0()) {
                            line2Length = valueLineLength2 * labelRadius * (float) Math.abs(Math.sin(transformedAngle * 0.017453292f));
                        } else {
                            line2Length = valueLineLength2 * labelRadius;
                        }

                        // The line starts at 70 percent of pt2Radius, pulled in toward the center.
                        float pt2x = pt2Radius * 0.7f * sliceXBase + center.c;
                        float pt2y = pt2Radius * 0.7f * sliceYBase + center.d;

                        float labelPtxOffset = (1 + valueLineLength1) * labelRadius * sliceXBase + center.c;
                        float labelPtyOffset = (1 + valueLineLength1) * labelRadius * sliceYBase + center.d;

                        float labelPtx, labelPty;

                        // On the left half, 90 to 270 degrees, the line runs left and the text is
                        // right-aligned so it ends at the elbow.
                        if (transformedAngle % 360.0 >= 90.0 && transformedAngle % 360.0 <= 270.0) {
                            labelPtx = labelPtxOffset - line2Length;
                            labelPty = labelPtyOffset;

                            f.setTextAlign(Paint.Align.RIGHT);

                        } else {
                            labelPtx = labelPtxOffset + line2Length;
                            labelPty = labelPtyOffset;

                            f.setTextAlign(Paint.Align.LEFT);
                        }

                        // Text is anchored at the elbow, not at the far end of the second line
                        // segment.
                        final float labelXOffset = labelPtxOffset + ((transformedAngle % 360.0 >= 90.0 && transformedAngle % 360.0 <= 270.0) ? -offset : offset);

                        if (dataSet.D0() != 1122867) {
                            if (dataSet.W0()) {
                                j.setColor(dataSet.F0(index));
                            }
                            c.drawLine(pt2x, pt2y, labelPtxOffset, labelPtyOffset, j);
                            c.drawLine(labelPtxOffset, labelPtyOffset, labelPtx, labelPty, j);
                        }

                        if (drawXOutside && drawYOutside) {
                            drawValue(c, formattedValue, labelXOffset, labelPty, dataSet.D(index));

                            if (index < data.r() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, labelXOffset, labelPty + lineHeight);
                            }
                        } else if (drawXOutside) {
                            if (index < data.r() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, labelXOffset, labelPty + lineHeight / 2f);
                            }
                        } else if (drawYOutside) {
                            // If raising the text by 10 px and a line height would cross the top
                            // edge, move it down one line.
                            if (labelPty - 10 - lineHeight < 0) {
                                labelPty += lineHeight;
                            }
                            // subtract 10 to Shift the labels upwards
                            drawValue(c, formattedValue, labelXOffset, labelPty - 10, dataSet.D(index));
                        }
                    }

                    if (drawXInside || drawYInside) {
                        // calculate the text position
                        float x = labelRadius * sliceXBase + center.c;
                        // Inside labels are centered on the slice at labelRadius.
                        float y = labelRadius * sliceYBase + center.d;

                        f.setTextAlign(Paint.Align.CENTER);

                        // draw everything, depending on settings
                        if (drawXInside && drawYInside) {

                            drawValue(c, formattedValue, x, y, dataSet.D(index));

                            if (index < data.r() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, x, y + lineHeight);
                            }

                        } else if (drawXInside) {
                            if (index < data.r() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, x, y + lineHeight / 2f);
                            }
                        } else if (drawYInside) {
                            // Half a line down so the single value centers on the point.
                            drawValue(c, formattedValue, x, y + lineHeight / 2f, dataSet.D(index));
                        }
                    }

                    if (pe.c() != null && dataSet.p0()) {

                        Drawable icon = pe.c();

                        Utils.drawImage(c, icon,
                                (int) ((labelRadius + iconsOffset.d) * sliceXBase + center.c),
                                (int) ((iconsOffset.d + labelRadius) * sliceYBase + center.d + iconsOffset.c),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }

                    // Only entries that are drawn reach this, keeping cnt aligned with the angle
                    // arrays.
                    cnt++;
                }

                MPPointF.h(iconsOffset);
            }
        }

        MPPointF.h(center);
        c.restore();
    }
}
