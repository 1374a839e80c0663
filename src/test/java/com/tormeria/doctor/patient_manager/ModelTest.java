/*
 * Calls the patient manager Model directly, without its screens. Each call returns a
 * MutableLiveData of a ResponseBody, which answer unwraps after Host.settle and a check for code
 * 200. The calls feed each other: the card read from a photo supplies the name and number for a
 * save, a report's id goes to agreeReport, and a new group's id goes into the sort order. A save
 * whose name does not match the card leaves its LiveData empty and shows a toast instead.
 */
package com.tormeria.doctor.patient_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;
import com.tormeria.doctor.patient_manager.entity.req.AddPatientReq;
import com.tormeria.doctor.patient_manager.entity.req.CloudDrugReq;
import com.tormeria.doctor.patient_manager.entity.req.DocRelationGroupReqVo;
import com.tormeria.doctor.patient_manager.entity.req.DoctorArdeeReporeReqVo;
import com.tormeria.doctor.patient_manager.entity.req.PatientChatParam;
import com.tormeria.doctor.patient_manager.entity.req.SortRelationGroupReqVo;
import com.tormeria.doctor.patient_manager.entity.res.DocRelationGroupRespVo;
import com.tormeria.doctor.patient_manager.entity.res.IdCardInfoEntity;
import com.tormeria.doctor.patient_manager.entity.res.PatientGroupMyRes;
import com.tormeria.doctor.patient_manager.entity.res.SearchPatientRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Settles first so the value is set. It throws if the LiveData is still empty and fails on any
     * code other than 200, so it cannot be used for the refused save.
     */
    private static <T> T answer(MutableLiveData<ResponseBody<T>> data) {
        Host.settle();
        assertEquals(200, data.getValue().getCode());
        return data.getValue().getData();
    }

    /**
     * Patient names in the order the backend returns them.
     */
    private static List<String> names(List<SearchPatientRes> patients) {
        List<String> names = new ArrayList<>();
        for (SearchPatientRes p : patients) names.add(p.getName());
        return names;
    }

    @Test
    public void modelCallsGetTheBackendsAnswer() throws Exception {
        LogIn.doctor();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        Model model = new Model();

        // read an ID card from its photo, then add the patient to a group
        IdCardInfoEntity card = answer(model.getIdCardInfo("https://img.hospital.example/idcard/zhangsan.jpg"));
        assertEquals("张三", card.getName());
        AddPatientReq req = new AddPatientReq();
        req.setDoctorId("7");
        req.setPatientName(card.getName());
        req.setCardNo(card.getCardNo());
        // The patient is saved into group g1, which myGroupPatientInfo returns first.
        req.setGroupId("g1");
        answer(model.savePatientDoctorRelation(req));
        List<PatientGroupMyRes> groups = answer(model.myGroupPatientInfo("HYT", "7"));
        // The newly added patient is listed after the one already in g1.
        assertEquals(List.of("李四", "张三"), names(groups.get(0).getPatients()));

        // a name that does not match the card: no save, and the LiveData gets nothing
        AddPatientReq wrong = new AddPatientReq();
        wrong.setDoctorId("7");
        wrong.setPatientName("王五");
        wrong.setCardNo("110101199003071234");
        // The refused call is not passed to answer, because it never gets a value.
        MutableLiveData<ResponseBody<Object>> refused = model.savePatientDoctorRelation(wrong);
        Host.settle();
        // The LiveData stays null; it receives no error body.
        assertNull(refused.getValue());
        // The mismatch is reported only by a toast, whose message view holds this text.
        assertEquals("身份证与姓名不匹配，请核对信息后重新输入",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // Searching for the rejected name finds nobody, so no relation was saved.
        assertEquals(List.of(), names(answer(model.searchPatient("王五", "7"))));

        // a report: agreeing makes the patient the doctor's
        assertEquals(Integer.valueOf(1), answer(model.getUntreatedCount(7L, "HYT")));
        DoctorArdeeReporeReqVo report = new DoctorArdeeReporeReqVo();
        report.setDoctorId("7");
        // The id of the first report the doctor has, passed back to agreeReport.
        report.setReportId(answer(model.selectPatientReport("7", "HYT")).get(0).getReportId());
        answer(model.agreeReport(report));
        assertEquals(Integer.valueOf(0), answer(model.getUntreatedCount(7L, "HYT")));
        // Once the report is agreed, the reporting patient can be found by a name search.
        assertEquals(List.of("赵六"), names(answer(model.searchPatient("赵", "7"))));

        // groups: add one, put it first
        DocRelationGroupReqVo group = new DocRelationGroupReqVo();
        group.setDoctorId("7");
        group.setAppCode("HYT");
        group.setGroupName("术后随访");
        String newId = answer(model.addDocRelationGroupNew(group)).getGroupId();
        SortRelationGroupReqVo sort = new SortRelationGroupReqVo();
        sort.setDoctorId("7");
        // The new group first, then g1; the list then reads back in this order.
        sort.setGroupIds(List.of(newId, "g1"));
        answer(model.sortRelationGroup(sort));
        List<DocRelationGroupRespVo> list = answer(model.getDocRelationGroupList("7", "HYT"));
        assertEquals("术后随访", list.get(0).getGroupName());
        // Two groups in all, so g1 was the only group before this one was added.
        assertEquals(2, list.size());

        CloudDrugReq search = new CloudDrugReq();
        search.setSearch("高血压");
        // The first diagnosis found for the search text carries this ICD code.
        assertEquals("I10.x00", answer(model.searchDiagnoResultList(search)).getList().get(0).getIcdCode());

        // one chat per doctor and patient
        PatientChatParam chat = new PatientChatParam();
        chat.setDoctorId("7");
        chat.setPatientId("p1");
        // A second create for the same doctor and patient gives an answer equal to the first.
        assertEquals(answer(model.createPatientChat(chat)), answer(model.createPatientChat(chat)));
    }
}
