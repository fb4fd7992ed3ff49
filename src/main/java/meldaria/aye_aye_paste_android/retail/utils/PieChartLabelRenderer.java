/*
 * Replaces the pie chart renderer's label drawing so that outside-slice values get leader lines
 * and multi-line text. drawValues walks every data set and every non-zero entry, works out each
 * slice's middle angle and its label anchor, and then calls drawValue, which splits the formatted
 * text on newlines. The shared mValuePaint and mValueLinePaint have their color and alignment
 * changed per entry, so each draw sets the state it needs. The counter cnt spans all data sets and
 * indexes the chart's drawAngles and absoluteAngles arrays.
 */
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

public class PieChartLabelRenderer extends PieChartRenderer {

    public PieChartLabelRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // Draws a multi-line label: the first line in the given color, the following lines in black.
    @Override
    public void drawValue(Canvas c, String formattedLabel, float x,
                                  float y, int color) {
        String[] lines = formattedLabel.split("\n");
        // Line spacing is 1.2 times the text size, so with a 30px text size the second line sits
        // 36px below the first.
        float secondLineOffset = mValuePaint.getTextSize() * 1.2f;
        for (int i = 0; i < lines.length; i++) {
            if (i == 0) {
                mValuePaint.setColor(color);
            } else {
                mValuePaint.setColor(Color.parseColor("#000000"));
            }
            c.drawText(lines[i], x, y + i * secondLineOffset, mValuePaint);
        }
    }

    /**
     * Renders the value text and the entry label of pie chart.
     */
    @Override
    public void drawValues(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float rotationAngle = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // Half the ring thickness: with a radius of 100 and a hole of 50 percent this is
        // (100-50)/2 = 25.
        final float roundedRadius = (radius - (radius * mChart.getHoleRadius()
                / 100)) / 2;
        final float holeRadiusPercent = mChart.getHoleRadius() / 100.f;
        // With no hole, labels sit at 64 percent of the radius, so a radius of 100 gives an offset
        // of 36 and a labelRadius of 64.
        float labelRadiusOffset = radius / 10f * 3.6f;

        if (mChart.isDrawHoleEnabled()) {
            // With a hole, labels sit on the ring's midline; a radius of 100 and a 50 percent hole
            // give an offset of 25 and a labelRadius of 75.
            labelRadiusOffset = (radius - (radius * holeRadiusPercent)) / 2;
            if (!mChart.isDrawSlicesUnderHoleEnabled() && mChart.isDrawRoundedSlicesEnabled()) {
                // Adds the angle in degrees that the rounded cap's arc covers: 25*360/(2π*100) ≈
                // 14.3 degrees.
                rotationAngle += roundedRadius * 360 / (Math.PI * 2 * radius);
            }
        }

        final float labelRadius = radius - labelRadiusOffset;

        PieData data = mChart.getData();
        List<IPieDataSet> dataSets = data.getDataSets();

        float yValueSum = data.getYValueSum();
        boolean drawEntryLabels = mChart.isDrawEntryLabelsEnabled();

        // Paired with the restore at the end of the method.
        c.save();

        // Zero dp, so labelXOffset always equals the elbow x.
        float offset = Utils.convertDpToPixel(0.f);

        int cnt = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            IPieDataSet dataSet = dataSets.get(i);
            boolean drawValues = dataSet.isDrawValuesEnabled();
            if(drawValues || drawEntryLabels) {

                PieDataSet.ValuePosition xPosition = dataSet.getXValuePosition();
                PieDataSet.ValuePosition yPosition = dataSet.getYValuePosition();
                applyValueTextStyle(dataSet);
                // Height of "Q" plus 4dp, used to stack the entry label under the value.
                float lineHeight = Utils.calcTextHeight(mValuePaint, "Q")
                        + Utils.convertDpToPixel(4f);

                ValueFormatter formatter = dataSet.getValueFormatter();
                int entryCount = dataSet.getEntryCount();

                mValueLinePaint.setColor(dataSet.getValueLineColor());
                mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));

                final float sliceSpace = getSliceSpace(dataSet);

                // A pooled copy converted to pixels; it is recycled once this data set is done.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int index = 0; index < entryCount; index++) {

                    PieEntry pe = dataSet.getEntryForIndex(index);

                    if (pe.getY() == 0)
                        continue;

                    // Start angle of the slice, taken from the cumulative angle of the previous
                    // drawn entry and scaled by the animation's phaseX.
                    float angle = (cnt == 0 ? 0.f : absoluteAngles[cnt - 1] * phaseX);

                    // Middle angle of the slice: the sweep has the slice spacing taken off, with
                    // the arc length turned into degrees through π/180, and is then halved. With
                    // angle 0, a sweep of 90 and no spacing, this gives rotation+45.
                    final float transformedAngle = rotationAngle + (angle + (drawAngles[cnt] - sliceSpace / (labelRadius * 0.017453292f) / 2.f) / 2.f) * phaseY;

                    // For example, y=25 with a sum of 200 gives 12.5 in percent mode.
                    float value = mChart.isUsePercentValuesEnabled() ?
                            pe.getY() / yValueSum * 100f :
                            pe.getY();

                    String formattedValue = formatter.getPieLabel(value, pe);

                    String entryLabel = pe.getLabel();

                    // Unit direction from the center toward the slice middle, reused for lines,
                    // labels and icons.
                    final float sliceXBase = (float) Math.cos(transformedAngle * 0.017453292f);
                    final float sliceYBase = (float) Math.sin(transformedAngle * 0.017453292f);

                    final boolean drawXOutside = drawEntryLabels && xPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                    final boolean drawYOutside = drawValues && yPosition == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                    final boolean drawXInside = drawEntryLabels && xPosition == PieDataSet.ValuePosition.INSIDE_SLICE;
                    final boolean drawYInside = drawValues && yPosition == PieDataSet.ValuePosition.INSIDE_SLICE;

                    if (drawXOutside || drawYOutside) {

                        final float valueLineLength1 = dataSet.getValueLinePart1Length();
                        final float valueLineLength2 = dataSet.getValueLinePart2Length();
                        // The setting is stored as a percentage, so 75 becomes 0.75.
                        final float valueLinePart1OffsetPercentage = dataSet.getValueLinePart1OffsetPercentage() /100.f;

                        float pt2Radius;
                        if (mChart.isDrawHoleEnabled()) {
                            float holeRadius = radius * holeRadiusPercent;
                            // Start radius of the leader line within the ring: radius 100, hole 50
                            // and 75 percent give 50*0.75+50 = 87.5, which the 0.7 factor below
                            // pulls in to 61.25.
                            pt2Radius = (radius - holeRadius) * valueLinePart1OffsetPercentage + holeRadius;
                        } else {
                            pt2Radius = radius * valueLinePart1OffsetPercentage;
                        }

                        final float line2Length;
                        if (dataSet.isValueLineVariableLength()) {
                            // Scaling by |sin| makes the horizontal segment shortest for labels
                            // near 0 or 180 degrees and longest near the top and bottom.
                            line2Length = valueLineLength2 * labelRadius * (float) Math.abs(Math.sin(transformedAngle * 0.017453292f));
                        } else {
                            line2Length = valueLineLength2 * labelRadius;
                        }

                        float pt2x = pt2Radius * 0.7f * sliceXBase + center.x;
                        float pt2y = pt2Radius * 0.7f * sliceYBase + center.y;

                        // Elbow of the leader line, at (1+part1) times labelRadius along the slice
                        // direction.
                        float labelPtxOffset = (1 + valueLineLength1) * labelRadius * sliceXBase + center.x;
                        float labelPtyOffset = (1 + valueLineLength1) * labelRadius * sliceYBase + center.y;

                        float labelPtx, labelPty;

                        // Slices whose middle angle falls between 90 and 270 degrees run their
                        // second segment leftward and right-align the text, so the text grows away
                        // from the pie.
                        if (transformedAngle % 360.0 >= 90.0 && transformedAngle % 360.0 <= 270.0) {
                            labelPtx = labelPtxOffset - line2Length;
                            labelPty = labelPtyOffset;

                            mValuePaint.setTextAlign(Paint.Align.RIGHT);

                        } else {
                            labelPtx = labelPtxOffset + line2Length;
                            labelPty = labelPtyOffset;

                            mValuePaint.setTextAlign(Paint.Align.LEFT);
                        }

                        // The text is anchored at the elbow, not at the end of the second segment.
                        final float labelXOffset = labelPtxOffset + ((transformedAngle % 360.0 >= 90.0 && transformedAngle % 360.0 <= 270.0) ? -offset : offset);

                        // Leader lines are drawn unless the value-line color equals 1122867.
                        if (dataSet.getValueLineColor() != 1122867) {
                            if (dataSet.isUsingSliceColorAsValueLineColor()) {
                                mValueLinePaint.setColor(dataSet.getColor(index));
                            }
                            c.drawLine(pt2x, pt2y, labelPtxOffset, labelPtyOffset, mValueLinePaint);
                            c.drawLine(labelPtxOffset, labelPtyOffset, labelPtx, labelPty, mValueLinePaint);
                        }

                        if (drawXOutside && drawYOutside) {
                            // The value goes at the elbow and the entry label goes one lineHeight
                            // below it.
                            drawValue(c, formattedValue, labelXOffset, labelPty, dataSet.getValueTextColor(index));

                            // The index is compared with the entry count of the whole chart data,
                            // not of this data set.
                            if (index < data.getEntryCount() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, labelXOffset, labelPty + lineHeight);
                            }
                        } else if (drawXOutside) {
                            if (index < data.getEntryCount() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, labelXOffset, labelPty + lineHeight / 2f);
                            }
                        } else if (drawYOutside) {
                            // If the lifted value text would rise above the canvas top, it moves
                            // down one line: with labelPty 20 and lineHeight 30, 20-10-30 < 0, so
                            // it is drawn at 50-10 = 40.
                            if (labelPty - 10 - lineHeight < 0) {
                                labelPty += lineHeight;
                            }
                            // subtract 10 to Shift the labels upwards
                            drawValue(c, formattedValue, labelXOffset, labelPty - 10, dataSet.getValueTextColor(index));
                        }
                    }

                    if (drawXInside || drawYInside) {
                        // calculate the text position
                        float x = labelRadius * sliceXBase + center.x;
                        float y = labelRadius * sliceYBase + center.y;

                        mValuePaint.setTextAlign(Paint.Align.CENTER);

                        // draw everything, depending on settings
                        if (drawXInside && drawYInside) {

                            drawValue(c, formattedValue, x, y, dataSet.getValueTextColor(index));

                            if (index < data.getEntryCount() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, x, y + lineHeight);
                            }

                        } else if (drawXInside) {
                            if (index < data.getEntryCount() && entryLabel != null) {
                                drawEntryLabel(c, entryLabel, x, y + lineHeight / 2f);
                            }
                        } else if (drawYInside) {
                            // A value drawn alone moves half a line down.
                            drawValue(c, formattedValue, x, y + lineHeight / 2f, dataSet.getValueTextColor(index));
                        }
                    }

                    if (pe.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable icon = pe.getIcon();

                        // The icon moves radially by iconsOffset.y and vertically by
                        // iconsOffset.x, and is drawn at its intrinsic size.
                        Utils.drawImage(c, icon,
                                (int) ((labelRadius + iconsOffset.y) * sliceXBase + center.x),
                                (int) ((iconsOffset.y + labelRadius) * sliceYBase + center.y + iconsOffset.x),
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight());
                    }

                    // Only entries that reach this point advance cnt, because zero-value entries
                    // skipped above do not.
                    cnt++;
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }

        // The center point came from a pool and is returned to it here.
        MPPointF.recycleInstance(center);
        c.restore();
    }
}
