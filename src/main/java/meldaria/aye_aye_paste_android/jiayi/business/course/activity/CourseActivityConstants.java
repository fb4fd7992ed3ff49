/*
 * Declares an empty final class with no members or constants.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

public final class CourseActivityConstants {
}
