/*
 * Holds integer result codes as named constants whose names repeat their values, laid out in
 * blocks: codes counting down from 9999, codes counting up from 30001 set beside them, a run from
 * 20001 to 20029 plus 20099, and a run from 30100 to 30117.
 */
package meldaria.aye_aye_paste_android.im.utils.constants;

/**
 * Every field is a static final int initialised with a literal, so the compiler copies the value
 * into calling classes; after changing a value, the classes that use it must be recompiled.
 */
public class ImResultCodes {

    /**
     * The three round base values have default access, so only code in this package can read them,
     * while every other constant here is public.
     */
    final static int code10000 = 10000;
    final static int code20000 = 20000;
    final static int code30000 = 30000;

    /**
     * 9999 stands alone; from here on, each blank-separated group pairs one code below 9999 with
     * one above 30000.
     */
    public final static int code9999 = 9999;

    /**
     * Within each pair the lower code falls by one as the upper rises by one, so 9999 minus the
     * first equals the second minus 30000: 9998 sits with 30001, and 9979 with 30020.
     */
    public final static int code9998 = 9998;
    public final static int code30001 = 30001;

    public final static int code9997 = 9997;
    public final static int code30002 = 30002;

    public final static int code9996 = 9996;
    public final static int code30003 = 30003;

    public final static int code9995 = 9995;
    public final static int code30004 = 30004;

    public final static int code9994 = 9994;
    public final static int code30005 = 30005;

    public final static int code9993 = 9993;
    public final static int code30006 = 30006;

    public final static int code9992 = 9992;
    public final static int code30007 = 30007;

    public final static int code9991 = 9991;
    public final static int code30008 = 30008;

    public final static int code9990 = 9990;
    public final static int code30009 = 30009;

    public final static int code9989 = 9989;
    public final static int code30010 = 30010;

    public final static int code9988 = 9988;
    public final static int code30011 = 30011;

    public final static int code9987 = 9987;
    public final static int code30012 = 30012;

    public final static int code9986 = 9986;
    public final static int code30013 = 30013;

    public final static int code9985 = 9985;
    public final static int code30014 = 30014;

    public final static int code9984 = 9984;
    public final static int code30015 = 30015;

    public final static int code9983 = 9983;
    public final static int code30016 = 30016;

    public final static int code9982 = 9982;
    public final static int code30017 = 30017;

    public final static int code9981 = 9981;
    public final static int code30018 = 30018;

    public final static int code9980 = 9980;
    public final static int code30019 = 30019;

    public final static int code9979 = 9979;
    public final static int code30020 = 30020;

    /**
     * 30021 and 30022 continue the upper run but have no partner below 9999.
     */
    public final static int code30021 = 30021;
    public final static int code30022 = 30022;

    /**
     * This run is consecutive from 20001 to 20029 and then jumps to 20099, so a new code placed in
     * the gap would not clash with any existing value.
     */
    public final static int code20001 = 20001;
    public final static int code20002 = 20002;
    public final static int code20003 = 20003;
    public final static int code20004 = 20004;
    public final static int code20005 = 20005;
    public final static int code20006 = 20006;
    public final static int code20007 = 20007;
    public final static int code20008 = 20008;
    public final static int code20009 = 20009;
    public final static int code20010 = 20010;
    public final static int code20011 = 20011;
    public final static int code20012 = 20012;
    public final static int code20013 = 20013;
    public final static int code20014 = 20014;
    public final static int code20015 = 20015;
    public final static int code20016 = 20016;
    public final static int code20017 = 20017;
    public final static int code20018 = 20018;
    public final static int code20019 = 20019;
    public final static int code20020 = 20020;
    public final static int code20021 = 20021;
    public final static int code20022 = 20022;
    public final static int code20023 = 20023;
    public final static int code20024 = 20024;
    public final static int code20025 = 20025;
    public final static int code20026 = 20026;
    public final static int code20027 = 20027;
    public final static int code20028 = 20028;
    public final static int code20029 = 20029;
    public final static int code20099 = 20099;

    /**
     * This block starts at 30100, leaving 30023 through 30099 unused, so it cannot collide with
     * the paired run that stops at 30022.
     */
    public final static int code30100 = 30100;
    public final static int code30101 = 30101;
    public final static int code30102 = 30102;
    public final static int code30103 = 30103;
    public final static int code30104 = 30104;
    public final static int code30105 = 30105;
    public final static int code30106 = 30106;
    public final static int code30107 = 30107;
    public final static int code30108 = 30108;
    public final static int code30109 = 30109;
    public final static int code30110 = 30110;
    public final static int code30111 = 30111;
    public final static int code30112 = 30112;
    public final static int code30113 = 30113;
    public final static int code30114 = 30114;
    public final static int code30115 = 30115;
    public final static int code30116 = 30116;
    public final static int code30117 = 30117;

}
