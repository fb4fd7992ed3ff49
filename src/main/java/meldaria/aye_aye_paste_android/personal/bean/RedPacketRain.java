/*
 * Places one falling red packet at a random start inside the area's width and above its top.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import android.graphics.Bitmap;

import java.util.Random;

/** 红包雨中的一个红包 */
public class RedPacketRain {
    private static final Random RANDOM = new Random();

    public Bitmap bitmap; // 红包图片
    public int dWidth; // 红包宽度
    public float speed; // 每帧下落距离
    public float x;
    public float y;
    private final int areaWidth; // 红包雨区域宽度

    public RedPacketRain(Bitmap bitmap, int areaWidth, float speed) {
        this.bitmap = bitmap;
        this.dWidth = bitmap.getWidth();
        this.areaWidth = areaWidth;
        this.speed = speed;
        // dWidth and areaWidth must be set before these calls. For example, with an area of 1080
        // and a width of 120, x falls in 0..959 and y in -599..-120.
        this.x = getX();
        this.y = getY();
    }

    /** 随机的起始横坐标，红包完整落在区域内 */
    public float getX() {
        // Math.max keeps the nextInt bound positive when the packet is at least as wide as the
        // area.
        return RANDOM.nextInt(Math.max(1, areaWidth - dWidth));
    }

    /** 区域上方随机的起始纵坐标，红包错落落下 */
    public float getY() {
        return -dWidth - RANDOM.nextInt(Math.max(1, dWidth * 4));
    }
}
