/*
 * Serves one class with empty qrNo and qrCode, starts the class list directly and clicks that
 * class's row. It then checks that JyClassInfoActivity opens showing the class name, the student
 * number and the description.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;

/** The classes of the user (JyMyAssociationActivity); a class without a chat group opens its info (JyClassInfoActivity). */
public class JyMyAssociationActivityTest extends JiaYiTestBase {

    @Test
    public void aClassWithoutAChatGroupOpensItsInfo() {
        signIn("13800800131");
        serveCourses("getAssociationList", "{\"total\":1,\"userClassesList\":[{\"id\":3,\"studentId\":\"S-77\",\"classesName\":\"Class of spring\","
                + "\"description\":\"Meets on Fridays\",\"qrNo\":\"\",\"qrCode\":\"\",\"weixinId\":\"tea_class\"}]}");
        Activity classes = start(JyMyAssociationActivity.class, null);
        // The click goes to ijma_rl inside the row that shows the class name.
        row(view(classes, "aja_bptrv"), "Class of spring").findViewById(R.id.ijma_rl).performClick();
        Activity info = next();

        assertEquals(JyClassInfoActivity.class, info.getClass());
        // The screen prefixes the name and the student id with their labels and shows the
        // description unchanged.
        assertEquals("班级：Class of spring", text(info, "ajci_class_name_tv"));
        assertEquals("学号：S-77", text(info, "ajci_student_number_tv"));
        assertEquals("Meets on Fridays", text(info, "ajci_hint_tv"));
    }
}
