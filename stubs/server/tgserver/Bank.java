// Stand-in for the app's server, question bank part: papers, answers, reports, wrong questions, collections, study records.
package tgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static tgserver.TGServer.array;
import static tgserver.TGServer.expired;
import static tgserver.TGServer.fail;
import static tgserver.TGServer.m;
import static tgserver.TGServer.num;
import static tgserver.TGServer.ok;
import static tgserver.TGServer.page;
import static tgserver.TGServer.str;

class Bank {
    /** TiKuTiJiao.TypeId of a submit that redoes a paper's wrong questions. */
    static final int REDO = 9;
    static final String[] BTN = {"开始做题", "继续做题", "去交卷", "重新做题"};

    static class Q {
        int SubjectId, SubjectType;
        String Title, Answer, Analysis;
        List<String> Options;
        List<Q> SubList;
        transient Paper paper;
    }

    static class Paper {
        int PaperId, Special, Subject, Degree;
        String PaperTitle;
        List<Q> Subjects;
    }

    static class Progress {
        final Map<Integer, String> answers = new HashMap<>();
        int useTime;
    }

    static class Report {
        String id, name;
        int user, paper, special, dir, useTime;
        boolean redo;
        long time = System.currentTimeMillis();
        List<Q> tops;
        Map<Integer, String> answers;
    }

    final TGServer s;
    final Map<Integer, Paper> papers = new LinkedHashMap<>();
    final Map<Integer, Q> qs = new HashMap<>();
    final Map<String, Progress> progress = new HashMap<>();
    final Map<String, Report> reports = new LinkedHashMap<>();
    final Map<Integer, Set<Integer>> wrong = new HashMap<>(), collect = new HashMap<>();
    final Map<Integer, List<Q>> brushSets = new HashMap<>();

    Bank(TGServer s, JsonArray seed) {
        this.s = s;
        for (JsonElement e : seed) {
            Paper p = TGServer.GSON.fromJson(e, Paper.class);
            papers.put(p.PaperId, p);
            for (Q q : all(p.Subjects)) {
                q.paper = p;
                qs.put(q.SubjectId, q);
            }
        }
    }

    static List<Q> leaves(List<Q> tops) {
        List<Q> l = new ArrayList<>();
        for (Q q : tops) {
            if (q.SubList == null) l.add(q);
            else l.addAll(q.SubList);
        }
        return l;
    }

    static List<Q> all(List<Q> tops) {
        List<Q> l = new ArrayList<>(tops);
        for (Q q : tops) if (q.SubList != null) l.addAll(q.SubList);
        return l;
    }

    static String norm(String a) {
        char[] c = a.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** 0 not answered, 1 right, 2 wrong. */
    static int status(Q q, Map<Integer, String> answers) {
        String a = answers.get(q.SubjectId);
        if (a == null || norm(a).isEmpty()) return 0;
        return norm(a).equals(norm(q.Answer)) ? 1 : 2;
    }

    static int special(int tab) {
        return tab == 0 || tab == 2 ? 2 : 4;
    }

    Set<Integer> set(Map<Integer, Set<Integer>> map, int user) {
        return map.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    Map<String, Object> bean(Q q, int user, Map<Integer, String> answers, Predicate<Q> keep) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; q.Options != null && i < q.Options.size(); i++) {
            options.add(m("Option", String.valueOf((char) ('A' + i)), "Content", q.Options.get(i)));
        }
        Map<String, Object> b = m("SubjectId", q.SubjectId, "SubjectType", q.SubjectType, "Title", q.Title, "Options", options,
                "Answer", q.Answer, "Analysis", q.Analysis, "UserAnswer", answers == null ? null : answers.get(q.SubjectId),
                "IsCollect", set(collect, user).contains(q.SubjectId) ? 1 : 0, "PaperId", q.paper.PaperId);
        if (q.SubList != null) b.put("SubList", beans(q.SubList, user, answers, keep));
        return b;
    }

    /** The questions that keep accepts; a case question comes with only its accepted sub-questions. */
    List<Object> beans(List<Q> tops, int user, Map<Integer, String> answers, Predicate<Q> keep) {
        List<Object> out = new ArrayList<>();
        for (Q q : tops) {
            if (keep.test(q)) {
                out.add(bean(q, user, answers, x -> true));
            } else if (q.SubList != null) {
                Map<String, Object> b = bean(q, user, answers, keep);
                if (!((List<?>) b.get("SubList")).isEmpty()) out.add(b);
            }
        }
        return out;
    }

    static Map<String, Object> info(int paperId, String name, int useTime, List<Object> subjects) {
        return ok(m("PaperId", paperId, "PaperName", name, "UseTime", useTime, "Subjects", subjects));
    }

    int paperStatus(int user, Paper p) {
        Progress pr = progress.get(user + "#" + p.PaperId);
        if (pr != null && !pr.answers.isEmpty()) {
            return leaves(p.Subjects).stream().allMatch(q -> status(q, pr.answers) != 0) ? 2 : 1;
        }
        return reports.values().stream().anyMatch(r -> r.user == user && r.paper == p.PaperId && !r.redo) ? 3 : 0;
    }

    Object paperList(TGServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Paper p : papers.values()) {
            if (p.Special != r.i("specialID") || !s.inDir(p.Subject, r.i("parentSpecialID"))) continue;
            int st = paperStatus(r.i("userId"), p);
            l.add(m("PaperId", p.PaperId, "PaperTitle", p.PaperTitle, "BtnStatus", st, "BtnText", BTN[st], "Degree", p.Degree));
        }
        return page(l, r.i("pageIndex"), r.i("pageSize"));
    }

    Object paperSubjects(TGServer.Req r) {
        Paper p = papers.get(r.i("paperId"));
        if (p == null) return fail("002", "试卷不存在");
        Progress pr = r.i("IsContinue") == 1 ? progress.get(r.i("userId") + "#" + p.PaperId) : null;
        return info(p.PaperId, p.PaperTitle, pr == null ? 0 : pr.useTime,
                beans(p.Subjects, r.i("userId"), pr == null ? null : pr.answers, q -> true));
    }

    Object brush(TGServer.Req r) {
        int user = r.i("userId");
        Set<Integer> done = new HashSet<>();
        for (Report rp : reports.values()) if (rp.user == user) done.addAll(rp.answers.keySet());
        List<Q> pool = new ArrayList<>();
        for (Paper p : papers.values()) if (s.inDir(p.Subject, r.i("directoryId"))) pool.addAll(p.Subjects);
        Collections.shuffle(pool);
        pool.sort(Comparator.comparing(q -> leaves(List.of(q)).stream().allMatch(l -> done.contains(l.SubjectId))));
        List<Q> pick = new ArrayList<>(pool.subList(0, Math.min(5, pool.size())));
        brushSets.put(user, pick);
        return info(0, "智能刷题", 0, beans(pick, user, null, q -> true));
    }

    Object submit(TGServer.Req r) {
        JsonObject b = r.json();
        int user = num(b, "UserId"), paperId = num(b, "PaperId"), useTime = num(b, "UseTime");
        if (s.user(user) == null) return expired();
        Map<Integer, String> answers = new HashMap<>();
        for (JsonElement e : array(b, "Answers")) {
            answers.put(num(e.getAsJsonObject(), "SubjectId"), str(e.getAsJsonObject(), "UserAnswer"));
        }
        boolean finish = num(b, "IsFinish") == 1;
        if (paperId == 0) {
            if (!finish) return ok(null);
            List<Q> tops = brushSets.remove(user);
            if (tops == null) {
                Set<Q> asked = new LinkedHashSet<>();
                for (int id : answers.keySet()) {
                    Q q = qs.get(id);
                    if (q != null) asked.add(q.paper.Subjects.stream().filter(t -> all(List.of(t)).contains(q)).findFirst().get());
                }
                tops = new ArrayList<>(asked);
            }
            int dir = num(b, "DirectoryId") != 0 || tops.isEmpty() ? num(b, "DirectoryId") : tops.get(0).paper.Subject;
            return ok(newReport(user, null, "智能刷题", dir, tops, answers, useTime, false));
        }
        Paper p = papers.get(paperId);
        if (p == null) return fail("002", "试卷不存在");
        if (num(b, "TypeId") == REDO) {
            Set<Integer> w = set(wrong, user);
            List<Q> tops = new ArrayList<>();
            for (Q q : p.Subjects) if (leaves(List.of(q)).stream().anyMatch(l -> answers.containsKey(l.SubjectId))) tops.add(q);
            for (Q l : leaves(tops)) if (status(l, answers) == 1) w.remove(l.SubjectId);
            return ok(newReport(user, p, p.PaperTitle + "（错题重做）", p.Subject, tops, answers, useTime, true));
        }
        String key = user + "#" + paperId;
        Progress pr = progress.computeIfAbsent(key, k -> new Progress());
        pr.answers.putAll(answers);
        pr.useTime = useTime;
        if (!finish) return ok(null);
        progress.remove(key);
        return ok(newReport(user, p, p.PaperTitle, p.Subject, p.Subjects, pr.answers, pr.useTime, false));
    }

    /** Android.SpecialExam.SubmitExamPaperExercise: grades the answers saved for the paper. */
    String finishSaved(int user, int paperId) {
        Paper p = papers.get(paperId);
        Progress pr = progress.remove(user + "#" + paperId);
        if (p == null || pr == null) return null;
        return newReport(user, p, p.PaperTitle, p.Subject, p.Subjects, pr.answers, pr.useTime, false);
    }

    String newReport(int user, Paper p, String name, int dir, List<Q> tops, Map<Integer, String> answers, int useTime, boolean redo) {
        Report rp = new Report();
        rp.id = "R" + (10001 + reports.size());
        rp.user = user;
        rp.paper = p == null ? 0 : p.PaperId;
        rp.special = p == null ? 0 : p.Special;
        rp.name = name;
        rp.dir = dir;
        rp.tops = tops;
        rp.answers = new HashMap<>(answers);
        rp.useTime = useTime;
        rp.redo = redo;
        reports.put(rp.id, rp);
        if (!redo) for (Q l : leaves(tops)) if (status(l, answers) == 2) set(wrong, user).add(l.SubjectId);
        return rp.id;
    }

    Object report(TGServer.Req r) {
        Report rp = reports.get(r.s("reportID"));
        if (rp == null) return fail("002", "报告不存在");
        List<Object> card = new ArrayList<>();
        int score = 0, total = 0, right = 0, wrongNum = 0;
        for (Q l : leaves(rp.tops)) {
            int st = status(l, rp.answers), points = l.SubjectType == 2 ? 2 : 1;
            total += points;
            if (st == 1) {
                right++;
                score += points;
            } else if (st == 2) {
                wrongNum++;
            }
            card.add(m("SubjectId", l.SubjectId, "Status", st));
        }
        return ok(m("PaperName", rp.name, "Score", score, "TotalScore", total, "TotalNum", card.size(), "RightNum", right,
                "WrongNum", wrongNum, "UseTime", rp.useTime, "Card", card));
    }

    Object statistics(TGServer.Req r) {
        int total = 0, right = 0;
        for (Report rp : reports.values()) {
            if (rp.user != r.i("userId")) continue;
            for (Q l : leaves(rp.tops)) {
                int st = status(l, rp.answers);
                if (st == 0 || !s.inDir(l.paper.Subject, r.i("directoryId"))) continue;
                total++;
                if (st == 1) right++;
            }
        }
        return ok(m("Rate", total == 0 ? 0 : right * 100 / total, "TotoalNum", total, "CorrectNum", right));
    }

    List<Object> papersWith(Set<Integer> ids, int tab, int dir) {
        List<Object> l = new ArrayList<>();
        for (Paper p : papers.values()) {
            if (p.Special != special(tab) || !s.inDir(p.Subject, dir)) continue;
            long n = all(p.Subjects).stream().filter(q -> ids.contains(q.SubjectId)).count();
            if (n > 0) l.add(m("PaperId", p.PaperId, "PaperName", p.PaperTitle, "Count", n));
        }
        return l;
    }

    Object wrongPapers(TGServer.Req r) {
        return page(papersWith(set(wrong, r.i("userId")), r.i("typeId"), r.i("directoryId")), r.i("pageIndex"), r.i("pageSize"));
    }

    Object collectedPapers(TGServer.Req r) {
        return page(papersWith(set(collect, r.i("userId")), r.i("doType"), r.i("DirectoryID")), r.i("pageIndex"), r.i("pageSize"));
    }

    Object filtered(TGServer.Req r, Map<Integer, Set<Integer>> map) {
        Paper p = papers.get(r.i("paperId"));
        if (p == null) return fail("002", "试卷不存在");
        Set<Integer> ids = set(map, r.i("userId"));
        return info(p.PaperId, p.PaperTitle, 0, beans(p.Subjects, r.i("userId"), null, q -> ids.contains(q.SubjectId)));
    }

    Object wrongQuestions(TGServer.Req r) {
        return filtered(r, wrong);
    }

    Object collected(TGServer.Req r) {
        return filtered(r, collect);
    }

    Object analysis(TGServer.Req r) {
        Report rp = reports.get(r.s("reportID"));
        if (rp == null) return fail("002", "报告不存在");
        Predicate<Q> keep = r.i("IsWhole") == 1 ? q -> true : q -> q.SubList == null && status(q, rp.answers) == 2;
        return info(rp.paper, rp.name, rp.useTime, beans(rp.tops, rp.user, rp.answers, keep));
    }

    Object toggleCollect(TGServer.Req r) {
        JsonObject b = r.json();
        if (s.user(num(b, "UserId")) == null) return expired();
        if (!qs.containsKey(num(b, "SubjectId"))) return fail("002", "题目不存在");
        Set<Integer> ids = set(collect, num(b, "UserId"));
        if (ids.remove(num(b, "SubjectId"))) return m("msgCode", "001", "errMsg", "已取消收藏");
        ids.add(num(b, "SubjectId"));
        return m("msgCode", "001", "errMsg", "收藏成功");
    }

    Object studyRecord(TGServer.Req r) {
        List<Object> l = new ArrayList<>();
        for (Report rp : reports.values()) {
            if (rp.user != r.i("userId") || rp.redo || !s.inDir(rp.dir, r.i("directoryId"))) continue;
            if ((rp.special == 2) != (special(r.i("typeId")) == 2)) continue;
            l.add(0, m("PaperName", rp.name, "CreateTime", TGServer.date(rp.time, "yyyy-MM-dd HH:mm"), "ReportID", rp.id));
        }
        return page(l, 1, 0);
    }

    Object search(TGServer.Req r) {
        String text = r.s("text").trim();
        List<Object> l = new ArrayList<>();
        for (Paper p : papers.values()) {
            if (text.isEmpty() || !s.inDir(p.Subject, r.i("directoryId"))) continue;
            for (Q q : p.Subjects) {
                if (all(List.of(q)).stream().anyMatch(x -> x.Title.contains(text))) l.add(bean(q, r.i("userid"), null, x -> true));
            }
        }
        return page(l, r.i("pageindex"), r.i("pageSize"));
    }
}
