package com.jalnoza.Interface;

/**
 * Plain record of 47 public byte fields, one per named beauty or filter setting, with no methods
 * or validation. Every field is 0 on construction. Because Java bytes are signed, a value such as
 * 200 reads back as -56 unless masked with 0xFF.
 */
public class USB_VCA_BEAUTY_PARAM
{
    public byte byClear;
    public byte byDegree;
    public byte byOriginal;
    public byte bySunshine;
    public byte byRosy;
    public byte byFresh;
    public byte byElegantGray;
    public byte byPlum;
    public byte byMapleLeaf;
    public byte byKoi;
    public byte byPeachBlossom;
    public byte byPunk;
    public byte byNatural;
    public byte byStylish;
    public byte bySharpness;
    public byte byWarmColors;
    public byte byFair;
    public byte bySweet;
    public byte byDarkCircles;
    public byte byBrightWhite;
    public byte byNeighbour;
    public byte byCoolColors;
    public byte byNasolabialFolds;
    public byte bySmilingMouth;
    public byte byFreckle;
    public byte bySmoothing;
    public byte byBlush;
    public byte byGrapefruit;
    public byte byCream;
    public byte byPeach;
    public byte byRedTea;
    public byte byWhitening;
    public byte byRemoveMakeup;
    public byte byRetro;
    public byte byEyeRetouch;
    public byte byTeethBeautification;
    public byte bySlimFace;
    public byte byMouthType;
    public byte byEyeSize;
    public byte byCheekbones;
    public byte byFaceWidth;
    public byte byLowerJaw;
    public byte byEyeShape;
    public byte byVshapedFace;
    public byte byNoseWidth;
    public byte byNoseLength;
    public byte byWinter;
}
