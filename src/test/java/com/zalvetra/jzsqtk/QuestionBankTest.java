/*
 * Walks the question bank against the test server: the paper list, the answering screen, the
 * correction form and the report page, with every test logged in and directory id 3 set to 1430.
 * Answering flows start TiKuKaoShiActivity through answer(), which waits for the total label such
 * as "/4" to show that the questions have loaded. They then pick options page by page through
 * option() and page(). Progress is kept or submitted through the exit or submit dialogs, accepted
 * with confirm(), and the result is checked by reading the report back from the API with report(),
 * using the reportID that the started intent carries.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.jzsqtk.activity.CorrectActivity;
import com.zalvetra.jzsqtk.activity.PaperListActivity;
import com.zalvetra.jzsqtk.activity.TestReportActivity;
import com.zalvetra.jzsqtk.activity.TiKuKaoShiActivity;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.TestReportBean;
import com.zalvetra.jzsqtk.bean.result.TiKuJiXiBean;
import com.zalvetra.jzsqtk.customView.GiftsDialog;
import com.zalvetra.jzsqtk.customView.QuestionView;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.utils.TGConfig;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Paper list, answering, correction, report.
 */
public class QuestionBankTest extends ServerTest {

    /**
     * Runs before every test; 1430 is also the directory id that report() and the direct
     * submission send.
     */
    @Before
    public void chooseSubject() {
        login();
        TGConfig.setDirectoryID3(1430);
    }

    /**
     * Tag moni_linian plus the paper id; the submission test shows this tag carried on to the
     * report.
     */
    private static Intent paper(int paperId) {
        return new Intent().putExtra("tag", "moni_linian").putExtra("PaperID", paperId);
    }

    /**
     * Waits for the total label to read the given count, for example "/4" for paper 5001, before
     * any page is touched.
     */
    private static TiKuKaoShiActivity answer(Intent intent, String total) {
        TiKuKaoShiActivity activity = Robolectric.buildActivity(TiKuKaoShiActivity.class, intent).setup().get();
        waitUntil(() -> text(root(activity), R.id.tv_total_num).equals(total));
        return activity;
    }

    private static LinearLayout options(View page) {
        return page.findViewById(R.id.ll_question_options);
    }

    /**
     * position is the 0-based pager page and option is the child index inside that page's options
     * layout; page() also moves the pager there.
     */
    private static View option(View root, int position, int option) {
        return options(page(root, R.id.vp_tikukaoshi_content, position)).getChildAt(option);
    }

    /**
     * Presses the positive button of the most recent dialog, used for both the exit and the submit
     * confirmations.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Reads the report named by the intent's reportID for directory 1430 and the current user; the
     * tests pass type id 0 for paper reports and 1 for intelligent practice.
     */
    private static TestReportBean.InfoBean report(Intent started, int typeId) {
        return HttpManager.getInstance().initRetrofitNew().getTestReport("", started.getStringExtra("reportID"), 1430, typeId,
                TGConfig.getUserID()).toBlocking().first().getInfo();
    }

    private static View startButton(RecyclerView list, int position) {
        // Layout must settle first, because findViewHolderForAdapterPosition returns null for rows
        // not yet bound.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_start);
    }

    /** Leaves the paper with 退出, which keeps its answers on the server. */
    private static void leave(TiKuKaoShiActivity activity) {
        click(root(activity), R.id.btn_datika_back);
        confirm();
        waitUntil(activity::isFinishing);
    }

    @Test
    public void paperListStartsContinuesAndSubmitsAPaper() {
        PaperListActivity list = Robolectric.buildActivity(PaperListActivity.class, new Intent().putExtra("special_id", 2)).setup().get();
        RecyclerView papers = list.findViewById(R.id.rv_paper);
        // Both the two papers and the gifts dialog must appear before the list is used.
        waitUntil(() -> papers.getAdapter().getItemCount() == 2 && ShadowDialog.getLatestDialog() instanceof GiftsDialog);

        startButton(papers, 1).performClick();
        Intent start = nextStarted(list);
        // A fresh paper opens as id 5002 with operateStatus 0.
        assertEquals(5002, start.getIntExtra("PaperID", 0));
        assertEquals(0, start.getIntExtra("operateStatus", -1));
        TiKuKaoShiActivity first = answer(start, "/3");
        option(root(first), 0, 2).performClick();
        leave(first);
        // After leaving with one of three answered, the same button must switch to 继续做题.
        waitUntil(() -> "继续做题".equals(((TextView) startButton(papers, 1)).getText().toString()));

        startButton(papers, 1).performClick();
        Intent resume = nextStarted(list);
        // Continuing passes operateStatus 1 and restores the earlier choice.
        assertEquals(1, resume.getIntExtra("operateStatus", -1));
        TiKuKaoShiActivity second = answer(resume, "/3");
        assertTrue(option(root(second), 0, 2).isSelected());
        option(root(second), 1, 0).performClick();
        option(root(second), 2, 0).performClick();
        leave(second);
        // With all three answered, the button offers 去交卷, and tapping it opens the report directly
        // with an id starting with R.
        waitUntil(() -> "去交卷".equals(((TextView) startButton(papers, 1)).getText().toString()));

        startButton(papers, 1).performClick();
        Intent report = waitForStart(list);
        assertEquals(TestReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("reportID").startsWith("R"));

        // Switching directory id 3 to 1432 and refreshing must empty the list; idling lets the
        // RecyclerView drop its old rows.
        TGConfig.setDirectoryID3(1432);
        ((PtrFrameLayout) list.findViewById(R.id.fragment_consultation_ptr)).autoRefresh();
        waitUntil(() -> papers.getAdapter().getItemCount() == 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, papers.getChildCount());
    }

    @Test
    public void paperIsAnsweredThroughThePagerAndTheSheetAndSubmitted() {
        TiKuKaoShiActivity activity = answer(paper(5001), "/4");
        View root = root(activity);
        assertEquals("历年真题", text(root, R.id.tv_datika_title));
        assertEquals("1", text(root, R.id.tv_current_num));
        option(root, 0, 2).performClick();

        click(root, R.id.iv_datika);
        // The sheet counts answered questions out of four; tapping row 1 closes it and jumps to
        // question 2.
        assertEquals("答题卡（已答 1/4）", text(root, R.id.tv_datika_des));
        RecyclerView sheet = root.findViewById(R.id.rlc_datika);
        ShadowLooper.idleMainLooper();
        sheet.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, root.findViewById(R.id.layout_datika).getVisibility());
        assertEquals("2", text(root, R.id.tv_current_num));
        option(root, 1, 0).performClick();

        LinearLayout multiple = options(page(root, R.id.vp_tikukaoshi_content, 2));
        // Question 3 accepts several options and each tap toggles one: 0, 1, 3, then 1 again
        // leaves 0 and 3 selected.
        for (int option : new int[]{0, 1, 3, 1}) {
            multiple.getChildAt(option).performClick();
        }
        assertTrue(multiple.getChildAt(0).isSelected() && multiple.getChildAt(3).isSelected() && !multiple.getChildAt(1).isSelected());
        // Advancing the looper by 65 seconds is what the report later shows as a use time of 65.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);

        QuestionView caseQuestion = page(root, R.id.vp_tikukaoshi_content, 3);
        // The case question has its own sub-pager, and the counter shows question and
        // sub-question, 4-1 and then 4-2.
        assertEquals("4-1", text(root, R.id.tv_current_num));
        options(page(caseQuestion, R.id.vp_question_sub, 0)).getChildAt(2).performClick();
        page(caseQuestion, R.id.vp_question_sub, 1);
        assertEquals("4-2", text(root, R.id.tv_current_num));
        click(root, R.id.iv_datika);
        assertEquals("答题卡（已答 3/4）", text(root, R.id.tv_datika_des));
        // A second tap on the sheet icon closes the sheet again before submitting.
        click(root, R.id.iv_datika);

        click(root, R.id.tv_tijiao);
        confirm();
        waitUntil(activity::isFinishing);
        Intent report = nextStarted(activity);
        assertEquals(TestReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("moni_linian", report.getStringExtra("tag"));
        // Type id 0 reads a paper report; two right and two wrong together cover all four
        // questions.
        TestReportBean.InfoBean graded = report(report, 0);
        assertEquals(2, graded.getRightNum());
        assertEquals(2, graded.getWrongNum());
        assertEquals(65, graded.getUseTime());
    }

    @Test
    public void intelligentPracticeLoadsTheSubjectsQuestionsAndSubmitsWithoutAPaper() {
        // Without a PaperID the intelligenBrush tag loads five questions, which can be submitted
        // unanswered; the report is read with type id 1.
        TiKuKaoShiActivity activity = answer(new Intent().putExtra("tag", "intelligenBrush"), "/5");
        assertEquals("智能练习", text(root(activity), R.id.tv_datika_title));
        click(root(activity), R.id.tv_tijiao);
        confirm();
        waitUntil(activity::isFinishing);
        assertEquals("智能刷题", report(nextStarted(activity), 1).getPaperName());
    }

    private static AlertDialog more(TiKuKaoShiActivity activity) {
        click(root(activity), R.id.iv_more);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void moreCollectsTheQuestionAndTheScratchTipShowsOnce() {
        // putExtra replaces the moni_linian tag set by paper(), so this opens paper 5101 under
        // zhangjie_lianxi.
        TiKuKaoShiActivity activity = answer(paper(5101).putExtra("tag", "zhangjie_lianxi"), "/3");
        ListView menu = more(activity).getListView();
        assertEquals("收藏", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collection is read back through the API. In this data, question ids are the paper id
        // times 100 plus the 1-based position, so the first question of 5101 is 510101.
        TiKuJiXiBean collected = HttpManager.getInstance().initRetrofitNew().getShouCang(8, 5101, TGConfig.getUserID(), 1).toBlocking().first();
        assertEquals(510101, collected.getInfo().getSubjects().get(0).getSubjectId());
        // Reopening the menu must show the toggled label.
        assertEquals("取消收藏", more(activity).getListView().getAdapter().getItem(0).toString());

        View root = root(activity);
        // The first scratch tap shows a tip mask. Once the mask is dismissed, two more taps must
        // leave it hidden, so the tip shows only once.
        click(root, R.id.iv_tuya);
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_question_mask).getVisibility());
        click(root, R.id.iv_question_mask);
        click(root, R.id.iv_tuya);
        click(root, R.id.iv_tuya);
        assertEquals(View.GONE, root.findViewById(R.id.iv_question_mask).getVisibility());
    }

    @Test
    public void correctionFromTheAnswerScreenReachesTheServer() {
        TiKuKaoShiActivity activity = answer(paper(5001), "/4");
        // page() moves to the third question, and item 1 of the more menu opens its correction
        // form, hence SubjectID 500103.
        page(root(activity), R.id.vp_tikukaoshi_content, 2);
        more(activity).getListView().performItemClick(null, 1, 1);
        Intent intent = nextStarted(activity);
        assertEquals("500103", intent.getStringExtra("SubjectID"));
        assertEquals("2", intent.getStringExtra("SubjectType"));
        CorrectActivity correct = Robolectric.buildActivity(CorrectActivity.class, intent).setup().get();
        ((CheckBox) correct.findViewById(R.id.ckb_option2)).setChecked(true);
        EditText content = correct.findViewById(R.id.et_correct_content);
        content.setText("答案有误");
        // Inserting one character at caret position 2 must leave the caret at 3, just after the
        // inserted text.
        content.setSelection(2);
        content.getText().insert(2, "似");
        assertEquals(3, content.getSelectionStart());
        click(root(correct), R.id.tv_correct_tijiao);
        waitUntil(correct::isFinishing);
        assertEquals("您的问题已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportShowsScoreCountsTimeAndCard() {
        // Three answers for paper 5101's questions are submitted directly with a use time of 125
        // seconds.
        List<TiKuTiJiao.AnswerBean> answers = Arrays.asList(new TiKuTiJiao.AnswerBean(510101, "B"),
                new TiKuTiJiao.AnswerBean(510102, "A"), new TiKuTiJiao.AnswerBean(510103, "CBA"));
        String reportID = HttpManager.getInstance().initRetrofitNew()
                .tikuSubmit(new TiKuTiJiao(TGConfig.getUserID(), 5101, 1430, 1, 1, 125, answers)).toBlocking().first().getInfo();
        Intent intent = new Intent().putExtra("reportID", reportID).putExtra("tag", "special");
        View root = root(Robolectric.buildActivity(TestReportActivity.class, intent).setup().get());
        waitUntil(() -> !text(root, R.id.tv_report_score).isEmpty());
        // 125 seconds formats as 02:05, and the card holds one entry per submitted answer.
        assertEquals("得分 3/4", text(root, R.id.tv_report_score));
        assertEquals("答对 2 题", text(root, R.id.tv_report_right));
        assertEquals("答错 1 题", text(root, R.id.tv_report_wrong));
        assertEquals("用时 02:05", text(root, R.id.tv_report_time));
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv_report_card)).getAdapter().getItemCount());

        // Reusing the same intent with reportID R0 must show the missing-report message.
        View missing = root(Robolectric.buildActivity(TestReportActivity.class, intent.putExtra("reportID", "R0")).setup().get());
        waitUntil(() -> "报告不存在".equals(text(missing, R.id.tv_default_msg)));
    }
}
