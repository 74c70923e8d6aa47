/*
 * Response model for questionnaire questions: records hold each question's text, type and answer
 * options. Setters let choices be written back into the parsed objects, through check on each
 * option and answer on the question.
 */
package com.alvatix.shouhushen.ui.main.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 问卷调查
public class MainQuestionModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String questionDescribe;
            /**
             * type is kept as the server's string, and this class does not interpret it.
             */
            private String type;
            private List<AnswerVoListBean> answerVoList;
            /**
             * answer has only a setter, and nothing here derives it from the checked options, so
             * it must be set separately.
             */
            private String answer;

            public String getId() {
                return id;
            }

            /**
             * id can be replaced after parsing as well as read.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getQuestionDescribe() {
                return questionDescribe;
            }

            public String getType() {
                return type;
            }

            public List<AnswerVoListBean> getAnswerVoList() {
                return answerVoList;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public static class AnswerVoListBean {

                private String id;
                private String answerDescribe;
                /**
                 * A boolean field defaults to false, so an option is unchecked after parsing
                 * unless the response sets check.
                 */
                private boolean check;

                public String getId() {
                    return id;
                }

                public String getAnswerDescribe() {
                    return answerDescribe;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
