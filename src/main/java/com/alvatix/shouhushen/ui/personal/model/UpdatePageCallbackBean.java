/*
 * Carries a tab-change flag, a start type string and a current tab index, which defaults to 0;
 * unlike the other models here, it does not extend BaseModel.
 */
package com.alvatix.shouhushen.ui.personal.model;

public class UpdatePageCallbackBean {
    private boolean isChangeTab;
    private String startType;

    private int currentTab;

    public boolean isChangeTab() {
        return isChangeTab;
    }

    /**
     * Named setChangeTab to pair with the isChangeTab getter, while the field keeps the is prefix.
     */
    public void setChangeTab(boolean changeTab) {
        isChangeTab = changeTab;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
