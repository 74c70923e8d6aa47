/*
 * Drives the questionnaire screen opened by route. Questions are put in the backend's questions
 * table, and the test taps answers inside each question's nested list. Submitting is checked with
 * one question unanswered, then with all answered, and finally against the rows in
 * questionnaire_answers. A second case opens the screen with no questions at all.
 */
package com.alvatix.shouhushen.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The questionnaire, single and multiple choice, the unanswered check, submitting. */
public class MainQuestionTest extends AccountSupport {

    /**
     * Each option's id is its own text, so a stored answer reads as the chosen texts; the options
     * are mutable copies because Map.of gives immutable maps.
     */
    private static Map<String, Object> question(String text, String type, String... answers) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (String answer : answers) {
            options.add(new HashMap<>(Map.of("id", answer, "answerDescribe", answer)));
        }
        return server.store().insert("questions", Map.of("questionDescribe", text, "type", type, "answerVoList", options));
    }

    /** Taps answer {@code answer} of question {@code question}. */
    private static void tap(Activity activity, int question, int answer) {
        RecyclerView questions = activity.findViewById(R.id.recycler_view);
        // This works on child views, so both question rows and their answer rows must already be
        // laid out; the test waits for two question rows before tapping.
        RecyclerView answers = questions.getChildAt(question).findViewById(R.id.sub_recyclerView);
        click(answers.getChildAt(answer));
    }

    @Test
    public void answersEveryQuestionAndSubmits() {
        Map<String, Object> user = login("13800000006");
        Map<String, Object> single = question("您家的面积？", "radio", "小于60平", "60-120平");
        Map<String, Object> multiple = question("您关注哪些？", "more", "安防", "装修", "家电");
        Activity activity = open("/main/MainQuestionActivity");
        RecyclerView questions = activity.findViewById(R.id.recycler_view);
        waitFor(() -> questions.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submit_btn).getVisibility());

        // Two taps on the single-choice question: only the later one, 60-120平, is expected in the
        // stored answer.
        tap(activity, 0, 0);
        tap(activity, 0, 1);
        activity.findViewById(R.id.submit_btn).performClick();
        // The second question is still unanswered, so submitting shows this toast and the screen
        // stays open.
        waitForToast("您还有题目未选择");

        tap(activity, 1, 0);
        // Answers 0 and 2 of the multiple-choice question are stored as one comma-joined string,
        // 安防,家电.
        tap(activity, 1, 2);
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(activity::isFinishing);
        assertEquals("已收到您提交的问卷调查", toast());
        List<Map<String, Object>> answers = server.store().table("questionnaire_answers");
        // Row 0 holds the single-choice answer and row 1 the multiple-choice one; the user id is
        // checked on row 1 only.
        assertEquals(List.of(single.get("id"), "60-120平", multiple.get("id"), "安防,家电", user.get("id")),
                List.of(answers.get(0).get("questionId"), answers.get(0).get("answer"),
                        answers.get(1).get("questionId"), answers.get(1).get("answer"), answers.get(1).get("userId")));
    }

    @Test
    public void noQuestionsHidesSubmit() {
        signIn("13800000006");
        Activity activity = open("/main/MainQuestionActivity");
        waitFor(() -> activity.findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.submit_btn).getVisibility());
    }
}
