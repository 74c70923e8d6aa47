/*
 * Shows a two-level list. Each outer row is a question from the view model's list, and each row
 * holds its own nested SubAdapter for that question's answers. Tapping an answer flips the check
 * flag on its answer bean. Because the nested adapter keeps the bean list it is given, the
 * selections stay on the beans that the view model holds. After each tap the whole outer list is
 * redrawn.
 */
package com.alvatix.shouhushen.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.main.activity.MainQuestionActivity;
import com.alvatix.shouhushen.ui.main.model.MainQuestionModel;
import com.alvatix.shouhushen.ui.main.viewmodel.MainQuestionViewModel;

import java.util.List;

public class MainQuestionAdapter extends BaseAdapter<MainQuestionAdapter.ViewHolder, MainQuestionViewModel> {
    private StringBuilder answerSb = new StringBuilder();

    public MainQuestionAdapter(MainQuestionViewModel mViewModel) {
        super(mViewModel);
    }

    @NonNull
    @Override
    public MainQuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recycler_item_question, parent, false);
        return new MainQuestionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainQuestionAdapter.ViewHolder holder, int position) {
        // 渲染主View
        MainQuestionModel.ResultBean.RecordsBean bean = mViewModel.getmList().get(position);
        // 序号、问题名称
        holder.deviceGroupNameTv.setText((position + 1) + "、" + bean.getQuestionDescribe());

        // 填充recyclerView
        holder.adapter.setmSubList(bean.getAnswerVoList(), bean.getType());
        holder.adapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    /**
     * Each holder creates its nested list and adapter once, in its constructor, and reuses them
     * for whatever question it is later bound to.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.device_group_name_tv)
        TextView deviceGroupNameTv;

        @BindView(R.id.sub_recyclerView)
        RecyclerView subRecyclerView;
        SubAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen first, or subRecyclerView is still null on the next line.
            ButterKnife.bind(this, itemView);
            subRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new SubAdapter();
            subRecyclerView.setAdapter(adapter);
        }
    }

    class SubAdapter extends RecyclerView.Adapter<SubAdapter.SubViewHolder> {
        /**
         * Null until setmSubList is called; getItemCount returns 0 in that case.
         */
        private List<MainQuestionModel.ResultBean.RecordsBean.AnswerVoListBean> mSubList;
        private String mQuestionType;

        @NonNull
        @Override
        public SubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recycler_item_sub_question, parent, false);
            return new SubViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubViewHolder holder, int position) {
            // 这个是各选项
            MainQuestionModel.ResultBean.RecordsBean.AnswerVoListBean bean = mSubList.get(position);
            // 选项内容
            holder.answerDescribe.setText(bean.getAnswerDescribe());
            // 是否被选中
            holder.selectIv.setImageResource(bean.isCheck() ? R.mipmap.ic_questionnaire_selected
                    : R.mipmap.ic_questionnaire_select
            );
            // The position is stored on the item view and read back in the click handler to find
            // which answer was tapped.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tagIndex = (int) v.getTag();
                    MainQuestionModel.ResultBean.RecordsBean.AnswerVoListBean nowBean = mSubList.get(tagIndex);
                    // For radio questions, every other checked answer is cleared before the tapped
                    // one is toggled. For example, with A checked, tapping B leaves only B
                    // checked, and tapping B again leaves none checked. Other types simply toggle
                    // the tapped answer.
                    if (mQuestionType.equals(MainQuestionActivity.QUESTION_TYPE_RADIO)) {
                        for (int i = 0; i < mSubList.size(); i++) {
                            if (i != tagIndex && mSubList.get(i).isCheck()) {
                                mSubList.get(i).setCheck(false);
                            }
                        }
                    }
                    nowBean.setCheck(!nowBean.isCheck());
                    // Notifies the outer adapter, which rebinds every question row; each rebind
                    // resets and refreshes that row's nested list, so the new icons appear.
                    MainQuestionAdapter.this.notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mSubList == null ? 0 : mSubList.size();
        }

        class SubViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.answer_describe)
            TextView answerDescribe;
            @BindView(R.id.select_iv)
            ImageView selectIv;

            public SubViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Keeps the given list itself, so setCheck in the click handler changes those beans
         * directly.
         */
        public void setmSubList(List<MainQuestionModel.ResultBean.RecordsBean.AnswerVoListBean> mSubList, String questionType) {
            this.mSubList = mSubList;
            this.mQuestionType = questionType;
        }
    }

}
