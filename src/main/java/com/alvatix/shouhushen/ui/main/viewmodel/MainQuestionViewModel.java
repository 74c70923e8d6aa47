/*
 * Loads questionnaire pages into a shared list of questions and submits the user's choices.
 * getQuestionnaire fills mList, which is exposed through getmList. submitQuestionnaire walks that
 * same list, reads each answer's check state, builds one answer string per question and posts them
 * all as a JSON array. Submission stops at the first question with nothing checked.
 */
package com.alvatix.shouhushen.ui.main.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.main.model.MainQuestionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainQuestionViewModel extends BaseViewModel {

    private MainQuestionModel mBean;
    private List<MainQuestionModel.ResultBean.RecordsBean> mList = new ArrayList<>();
    private List<MainQuestionModel.ResultBean.RecordsBean> mUploadList = new ArrayList<>();

    public void getQuestionnaire(Context context, BaseSuccessListener listener, BaseFailureListener failureListener) {
        Map<String, Object> pMap = new HashMap<>();
        // page comes from BaseViewModel; each request asks for two records of that page.
        pMap.put("pageNo", page);
        pMap.put("pageSize", 2);
        loadNetData(
                context,
                WebRepository.getWebService().getQuestionnaire(factoryParameter(context, pMap)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        mBean = (MainQuestionModel) model;
                        if (mBean.getResult() != null) {
                            // Page 1 replaces the list and later pages append to it. A null result
                            // leaves the list unchanged but still reports success.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(mBean.getResult().getRecords());
                        }
                        if (listener != null) {
                            listener.success();
                        }
                    } else {
                        if (failureListener != null) {
                            failureListener.failure();
                        }
                        ToastUtils.showLong(model.getMessage());
                    }
                }, () -> {
                    if (failureListener != null) {
                        failureListener.failure();
                    }
                }
        );
    }

    public List<MainQuestionModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }

    public void submitQuestionnaire(Context context, BaseSuccessListener listener) {
        // Cleared on each call, so an earlier aborted attempt leaves no entries behind.
        mUploadList.clear();
        boolean isOk = false;
        for (int i = 0; i < mList.size(); i++) {
            MainQuestionModel.ResultBean.RecordsBean uploadBean = new MainQuestionModel.ResultBean.RecordsBean();
            StringBuilder builder = new StringBuilder();
            isOk = false;
            for (MainQuestionModel.ResultBean.RecordsBean.AnswerVoListBean answerVoListBean : mList.get(i).getAnswerVoList()) {
                // Multiple-choice ("more") questions collect every checked id followed by a comma;
                // other types append checked ids with no separator.
                if (mList.get(i).getType().equals("more")) {
                    if (answerVoListBean.isCheck()) {
                        isOk = true;
                        builder.append(answerVoListBean.getId()).append(",");
                    }
                } else {
                    if (answerVoListBean.isCheck()) {
                        isOk = true;
                        builder.append(answerVoListBean.getId());
                    }
                }
            }
            // An unanswered question shows a toast and abandons the whole submission before any
            // request is sent.
            if (!isOk) {
                ToastUtils.showLong("您还有题目未选择");
                return;
            }
            // 多选题去掉末尾的逗号
            if (mList.get(i).getType().equals("more") && builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }
            uploadBean.setAnswer(builder.toString());
            uploadBean.setId(mList.get(i).getId());
            mUploadList.add(uploadBean);
        }

        // isOk can only still be false here when mList is empty, since any unanswered question has
        // already returned; an empty list sends nothing.
        if (!isOk) {
            return;
        }

        Map<String, Object> pMap = new HashMap<>();
        // Each entry carries only the question id and its answer string.
        pMap.put("model", new Gson().toJson(mUploadList).toString());
        loadNetData(
                context,
                WebRepository.getWebService().submitQuestionnaire(factoryParameter(context, pMap)),
                model -> {
                    if (model.getCode() == CODE_SUCCESS_DATA) {
                        ToastUtils.showLong("已收到您提交的问卷调查");
                        if (listener != null) {
                            listener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                }
        );
    }
}
