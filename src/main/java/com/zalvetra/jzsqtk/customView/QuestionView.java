/*
 * Builds one question page and stores the user's answer on the SubjectBean itself, so other code
 * reads the choice from the bean. A case question with a SubList shows its sub-questions in a
 * ViewPager backed by a QuestionPagerAdapter and posts ChangeSubPagerEvent when the page changes.
 * Any other question gets one TextView per option. Tapping an option calls choose, and mark then
 * repaints every option. The static helpers isAnswered and answers walk subject trees to check
 * completion and to collect answers for submission.
 */
package com.zalvetra.jzsqtk.customView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalvetra.jzsqtk.R;
import com.zalvetra.jzsqtk.adapter.QuestionPagerAdapter;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.event.ChangeSubPagerEvent;
import com.zalvetra.jzsqtk.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一道题的页面（做题、解析、错题重做共用）：题干和选项，点选项记入题目的 UserAnswer 并标出（单选替换，多选增减）；
 * 案例题（有 SubList）的小题在下方分页，翻页时发 ChangeSubPagerEvent。
 * 解析模式不能作答，标出正确答案（蓝）和答错的选项（红），并显示正确答案、你的答案和解析。
 */
public class QuestionView extends LinearLayout {
    /**
     * Indexed by subject type 1 to 3; index 0 holds an empty string.
     */
    private static final String[] TYPES = {"", "【单选题】", "【多选题】", "【案例题】"};
    private final TiKuKaoShiBean.SubjectBean subject;
    private final boolean analysis;
    private final LinearLayout llOptions;
    private ViewPager vpSub;

    public QuestionView(Context context, final TiKuKaoShiBean.SubjectBean subject, boolean analysis) {
        super(context);
        this.subject = subject;
        this.analysis = analysis;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_question, this);
        // Example: type 2 prefixes the title with 【多选题】, while type 0 or 5 shows the bare title.
        int type = subject.getSubjectType();
        ((TextView) findViewById(R.id.tv_question_title)).setText((type > 0 && type < TYPES.length ? TYPES[type] : "") + subject.getTitle());
        llOptions = findViewById(R.id.ll_question_options);
        // Case questions return early, so this view adds no options, marks or answer and analysis
        // text for them.
        if (subject.getSubList() != null) {
            vpSub = findViewById(R.id.vp_question_sub);
            vpSub.setVisibility(VISIBLE);
            vpSub.setAdapter(new QuestionPagerAdapter(subject.getSubList(), analysis));
            vpSub.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The event carries the new position and the sub-question count, for example
                    // position 1 of 3.
                    EventBus.getDefault().post(new ChangeSubPagerEvent(true, position, subject.getSubList().size()));
                }
            });
            return;
        }
        int space = DensityUtil.dip2px(context, 12);
        List<TiKuKaoShiBean.OptionBean> options = subject.getOptions();
        // A null option list leaves the question with no option rows.
        for (int i = 0; options != null && i < options.size(); i++) {
            final String letter = options.get(i).getOption();
            TextView option = new TextView(context);
            option.setText(letter + ". " + options.get(i).getContent());
            option.setPadding(space, space, space, space);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = space;
            // In analysis mode the options get no click listener, so the stored answer cannot
            // change.
            if (!analysis) {
                option.setOnClickListener(v -> choose(letter));
            }
            llOptions.addView(option, params);
        }
        // Paints any answer already stored on the bean, so a page that is built again shows the
        // earlier picks.
        mark();
        if (analysis) {
            String mine = subject.getUserAnswer();
            TextView answer = findViewById(R.id.tv_question_answer);
            answer.setText("正确答案：" + subject.getAnswer() + "　　你的答案：" + (TextUtils.isEmpty(mine) ? "未作答" : mine));
            answer.setVisibility(VISIBLE);
            TextView tvAnalysis = findViewById(R.id.tv_question_analysis);
            tvAnalysis.setText("解析：" + (TextUtils.isEmpty(subject.getAnalysis()) ? "暂无解析" : subject.getAnalysis()));
            tvAnalysis.setVisibility(VISIBLE);
        }
    }

    /** 案例题当前小题的位置（从 0 起）；不是案例题时为 0 */
    public int getSubPosition() {
        return vpSub == null ? 0 : vpSub.getCurrentItem();
    }

    private void choose(String letter) {
        String answer = subject.getUserAnswer() == null ? "" : subject.getUserAnswer();
        if (subject.getSubjectType() == 2) {
            // Multiple choice toggles the tapped letter and keeps the letters sorted. From "AC",
            // tapping B gives "ABC", and tapping A again gives "BC". Other types simply replace
            // the answer with the tapped letter.
            char[] letters = (answer.contains(letter) ? answer.replace(letter, "") : answer + letter).toCharArray();
            Arrays.sort(letters);
            answer = new String(letters);
        } else {
            answer = letter;
        }
        subject.setUserAnswer(answer);
        mark();
    }

    private void mark() {
        String chosen = subject.getUserAnswer() == null ? "" : subject.getUserAnswer();
        String right = subject.getAnswer() == null ? "" : subject.getAnswer();
        for (int i = 0; i < llOptions.getChildCount(); i++) {
            // Child i matches option i because the constructor added exactly one child per option,
            // in order.
            String letter = subject.getOptions().get(i).getOption();
            boolean picked = chosen.contains(letter);
            // In analysis mode a correct letter is tg_color1 even if it was not picked, and a
            // picked wrong letter is tg_color2. Outside analysis a picked letter is tg_color1.
            // Everything else is white with tg_color3 text. Example: answer "AC", picked "AB", in
            // analysis: A and C get tg_color1, B gets tg_color2, D stays white.
            int color = analysis && right.contains(letter) ? R.color.tg_color1
                    : picked ? (analysis ? R.color.tg_color2 : R.color.tg_color1) : R.color.white;
            TextView option = (TextView) llOptions.getChildAt(i);
            option.setSelected(picked);
            option.setBackgroundResource(color);
            option.setTextColor(getResources().getColor(color == R.color.white ? R.color.tg_color3 : R.color.white));
        }
    }

    /** 已作答：有答案，案例题则每个小题都有答案 */
    public static boolean isAnswered(TiKuKaoShiBean.SubjectBean subject) {
        // A leaf question counts as answered when its user answer is non-empty. Case questions
        // recurse into their sub-questions, so an empty SubList counts as answered.
        if (subject.getSubList() == null) {
            return !TextUtils.isEmpty(subject.getUserAnswer());
        }
        for (TiKuKaoShiBean.SubjectBean sub : subject.getSubList()) {
            if (!isAnswered(sub)) {
                return false;
            }
        }
        return true;
    }

    /** 交卷用的答案：每道已作答的题（案例题为其小题）一条 */
    public static List<TiKuTiJiao.AnswerBean> answers(List<TiKuKaoShiBean.SubjectBean> subjects) {
        List<TiKuTiJiao.AnswerBean> answers = new ArrayList<>();
        for (TiKuKaoShiBean.SubjectBean s : subjects) {
            // A case question adds its sub-questions' answers instead of one of its own.
            // Unanswered leaves are skipped.
            if (s.getSubList() != null) {
                answers.addAll(answers(s.getSubList()));
            } else if (!TextUtils.isEmpty(s.getUserAnswer())) {
                answers.add(new TiKuTiJiao.AnswerBean(s.getSubjectId(), s.getUserAnswer()));
            }
        }
        return answers;
    }
}
