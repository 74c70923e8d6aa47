/*
 * Shape for a combo list: ResultBean holds records, each RecordsBean with an id, a name, an int
 * number and a comboId. id and name are read-only, while number changes through setNumber, so the
 * same instances can track a count the caller edits.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 可添加流量的套餐
public class PersonalSharePromotionUseDialogModel extends BaseModel {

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
            private String name;
            /**
             * Primitive int, 0 until set; setNumber accepts any int, negatives included, with no
             * bound.
             */
            private int number;
            /**
             * Stored exactly as passed to setComboId; null until set.
             */
            private String comboId;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setComboId(String comboId) {
                this.comboId = comboId;
            }
        }
    }
}
