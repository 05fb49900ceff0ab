/*
 * Robolectric tests that drive the review screens against the in-process server. Before each test
 * a fresh account logs in and picks subject 3/1430. Papers are then submitted straight through
 * Retrofit, and the screens are driven one after another: report to explanation, the wrong,
 * collected and records lists, redoing wrong questions, and search. Robolectric only records the
 * intent an activity starts, so each step takes that intent and builds the next screen from it.
 */
package com.zalvetra.jzsqtk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvetra.jzsqtk.activity.MainActivity;
import com.zalvetra.jzsqtk.activity.SearchActivity;
import com.zalvetra.jzsqtk.activity.TestExplainActivity;
import com.zalvetra.jzsqtk.activity.TestReportActivity;
import com.zalvetra.jzsqtk.activity.TiWrongExerciseActivity;
import com.zalvetra.jzsqtk.activity.ViewPagerActivity;
import com.zalvetra.jzsqtk.bean.request.AddSubjectsRequest;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.http.HttpManager;
import com.zalvetra.jzsqtk.utils.TGConfig;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Analysis, wrong / collected / records lists, redoing wrong questions, search.
 */
public class ReviewTest extends ServerTest {

    /**
     * JUnit 4 runs the superclass's startServer before this method, so the server exists when
     * login() calls it.
     */
    @Before
    public void chooseSubject() {
        login();
        // The directory set here is read by the list screens, so changing it later changes what
        // they load, as the records check at the end of the list test shows.
        TGConfig.setDirectoryID2(3);
        TGConfig.setDirectoryID3(1430);
    }

    /** Submits a paper with answers given as SubjectId, answer pairs; returns the report id. */
    private static String submit(int paperId, int typeId, Object... answers) {
        // Answers come in SubjectId/answer pairs, so submit(5101, 1, 510101, "A", 510102, "B")
        // gives two AnswerBeans. An odd count fails on answers[i + 1], and a pair in the wrong
        // order fails on the casts.
        List<TiKuTiJiao.AnswerBean> list = new ArrayList<>();
        for (int i = 0; i < answers.length; i += 2) {
            list.add(new TiKuTiJiao.AnswerBean((Integer) answers[i], (String) answers[i + 1]));
        }
        // toBlocking().first() waits for the server's reply, so the report exists before any
        // screen asks for it.
        return HttpManager.getInstance().initRetrofitNew().tikuSubmit(new TiKuTiJiao(TGConfig.getUserID(), paperId, 1430, typeId,
                1, 60, list)).toBlocking().first().getInfo();
    }

    /**
     * The assert fails the test when the app started a different screen. setup() then takes the
     * built activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the report's 错题解析 (0) or 全部解析 (1) and waits for its questions or its empty page. */
    private static View explain(String reportID, int isWhole) {
        TestReportActivity report = Robolectric.buildActivity(TestReportActivity.class,
                new Intent().putExtra("reportID", reportID).putExtra("tag", "special")).setup().get();
        click(root(report), isWhole == 0 ? R.id.tv_wrong_explain : R.id.tv_all_explain);
        Intent intent = nextStarted(report);
        assertEquals(isWhole, intent.getIntExtra("IsWhole", -1));
        View root = root(start(TestExplainActivity.class, intent));
        // The questions arrive asynchronously. A report with nothing to show fills only the empty
        // message, so the wait accepts either view.
        waitUntil(() -> !text(root, R.id.tv_num).isEmpty() || !text(root, R.id.tv_default_msg).isEmpty());
        return root;
    }

    @Test
    public void analysisShowsWrongOnlyOrWholePaperAndTogglesTheCollection() {
        // Paper 5101 gets one wrong answer (A where B is right) out of three, so the wrong-only
        // view counts 1/1 and the whole view counts 1/3.
        String reportID = submit(5101, 1, 510101, "A", 510102, "B", 510103, "ABC");
        View wrong = explain(reportID, 0);
        assertEquals("错题解析", text(wrong, R.id.tg_title_text));
        assertEquals("1/1", text(wrong, R.id.tv_num));
        assertEquals("正确答案：B　　你的答案：A", text(page(wrong, R.id.vp_question, 0), R.id.tv_question_answer));

        click(wrong, R.id.tv_collect);
        waitUntil(() -> "取消收藏".equals(text(wrong, R.id.tv_collect)));
        // This asks the server's collection list directly, so it checks the stored state and not
        // only the button text.
        assertEquals(510101, HttpManager.getInstance().initRetrofitNew().getShouCang(8, 5101, TGConfig.getUserID(), 1)
                .toBlocking().first().getInfo().getSubjects().get(0).getSubjectId());
        click(wrong, R.id.tv_collect);
        waitUntil(() -> "收藏".equals(text(wrong, R.id.tv_collect)));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

        View whole = explain(reportID, 1);
        assertEquals("1/3", text(whole, R.id.tv_num));
        assertEquals("全部解析", text(whole, R.id.tg_title_text));

        // Paper 5102 is answered without a wrong answer, so the wrong-only explanation shows the
        // empty message instead of a counter.
        View none = explain(submit(5102, 1, 510201, "C", 510202, "ABC"), 0);
        assertEquals("恭喜你，没有做错的题目", text(none, R.id.tv_default_msg));
    }

    private static RecyclerView list(ViewPagerActivity activity, int tab) {
        ((ViewPager) activity.findViewById(R.id.vp_buyclass)).setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("TiKU_TYPE") == tab).findFirst().get();
        return fragment.getView().findViewById(R.id.rv_paper);
    }

    private static View item(RecyclerView list, String second) {
        waitUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            // The first row is matched by its tv_time text, which carries the count, for example
            // "错题 2 道". This waits until the reply has both bound the row and given it that count.
            return holder != null && second.equals(text(holder.itemView, R.id.tv_time));
        });
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static ViewPagerActivity lists(int type) {
        // TiKU_TYPE picks the list screen: 1 for wrong questions, 2 for collections and 3 for
        // study records, as used below.
        return Robolectric.buildActivity(ViewPagerActivity.class, new Intent().putExtra("TiKU_TYPE", type)).setup().get();
    }

    @Test
    public void wrongCollectedAndRecordListsOpenTheirPapersPerTab() {
        // Three sources feed the lists. Paper 5001 gets one wrong answer, paper 5101 gets two
        // wrong answers, and 510103 is added to the collection directly, so the expected counts
        // are 1, 2 and 1.
        String real = submit(5001, 0, 500101, "A");
        submit(5101, 1, 510101, "A", 510102, "A");
        HttpManager.getInstance().initRetrofitNew().addCollection(new AddSubjectsRequest(510103, TGConfig.getUserID(), 5101, 1))
                .toBlocking().first();

        ViewPagerActivity wrong = lists(1);
        assertEquals("我的错题", text(root(wrong), R.id.tg_title_text));
        // On the wrong-question list, a tapped row opens the redo screen for that paper instead of
        // an explanation.
        item(list(wrong, 0), "错题 1 道").performClick();
        Intent redo = nextStarted(wrong);
        assertEquals(TiWrongExerciseActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals(5001, redo.getIntExtra("PaperID", 0));
        item(list(wrong, 1), "错题 2 道");

        ViewPagerActivity collected = lists(2);
        item(list(collected, 1), "收藏 1 道").performClick();
        View explain = root(start(TestExplainActivity.class, nextStarted(collected)));
        waitUntil(() -> "1/1".equals(text(explain, R.id.tv_num)));
        assertEquals("我的收藏", text(explain, R.id.tg_title_text));
        assertEquals("取消收藏", text(explain, R.id.tv_collect));

        ViewPagerActivity records = lists(3);
        RecyclerView first = list(records, 0);
        waitUntil(() -> first.getAdapter().getItemCount() == 1);
        // The adapter count can change before the row is laid out. Idling again makes the view
        // holder exist for the click.
        ShadowLooper.idleMainLooper();
        first.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent report = nextStarted(records);
        assertEquals(TestReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(real, report.getStringExtra("reportID"));
        RecyclerView second = list(records, 1);
        waitUntil(() -> second.getAdapter().getItemCount() == 1);

        // Moving to directory 1432 and refreshing makes the first records tab reload empty, which
        // shows that the list reads the current subject each time it loads.
        TGConfig.setDirectoryID3(1432);
        ((PtrFrameLayout) first.getParent()).autoRefresh();
        waitUntil(() -> first.getAdapter().getItemCount() == 0);
        // The adapter is empty before layout runs. Idling lets the list drop its old row views so
        // that the child count reaches 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void redoingAWrongQuestionRightTakesItOffTheWrongList() {
        // Both answers are wrong, so paper 5101 starts with two wrong questions.
        submit(5101, 1, 510101, "A", 510102, "A");
        ActivityController<ViewPagerActivity> lists = Robolectric.buildActivity(ViewPagerActivity.class,
                new Intent().putExtra("TiKU_TYPE", 1)).setup();
        item(list(lists.get(), 1), "错题 2 道").performClick();
        TiWrongExerciseActivity redo = start(TiWrongExerciseActivity.class, nextStarted(lists.get()));
        View root = root(redo);
        waitUntil(() -> "1/2".equals(text(root, R.id.tv_num)));
        ((LinearLayout) page(root, R.id.vp_question, 0).findViewById(R.id.ll_question_options)).getChildAt(1).performClick();
        click(root, R.id.tg_title_right);
        waitUntil(redo::isFinishing);

        // Pausing and resuming the list screen makes it load again, so the count drops from 2 to 1
        // without building a new activity.
        lists.pause().resume();
        item(list(lists.get(), 1), "错题 1 道");
    }

    @Test
    public void searchFromTheHomeTabPagesThroughResultsAndRefusesAnEmptyKeyword() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(root(main), R.id.tv_home_search);
        SearchActivity search = start(SearchActivity.class, nextStarted(main));
        View root = root(search);
        click(root, R.id.tg_title_right);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

        // The keyword matches 21 questions. The first load does not bring all of them: the adapter
        // reaches 21 pages only after the pager is moved near the end, as the wait after it
        // checks.
        type(root, R.id.et_keyword, "（ ）");
        click(root, R.id.tg_title_right);
        waitUntil(() -> "1/21".equals(text(root, R.id.tv_num)));
        ViewPager pager = root.findViewById(R.id.vp_question);
        page(root, R.id.vp_question, 19);
        waitUntil(() -> pager.getAdapter().getCount() == 21);
        // Search results carry no user answers, so the last page shows the unanswered marker.
        assertEquals("正确答案：A　　你的答案：未作答", text(page(root, R.id.vp_question, 20), R.id.tv_question_answer));
        assertEquals("21/21", text(root, R.id.tv_num));

        type(root, R.id.et_keyword, "没有这道题");
        click(root, R.id.tg_title_right);
        waitUntil(() -> "没有找到相关的题目".equals(text(root, R.id.tv_default_msg)));
    }
}
