/*
 * Searches travel teams by a typed keyword and lists them. initView builds an adapter over the
 * shared teams list, wires the back and search buttons, and runs one search at once. Each search
 * reads the trimmed keyword and fetches a MainSearchBean through SDK.getTeamList on a WorkTask
 * background thread. On success it replaces the list contents and refreshes the adapter. An empty
 * result or a failure shows a toast.
 */
package com.pelbelor.huiqu.main.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseActivity;
import com.pelbelor.huiqu.main.bean.MainSearchBean;
import com.pelbelor.huiqu.main.team.bean.TeamListInfo;
import com.pelbelor.huiqu.sdk.SDK;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.aisen.android.network.task.TaskException;
import org.aisen.android.network.task.WorkTask;

/**
 * The home search: travel teams (group tours) whose title holds the words typed, all of them at
 * first.
 */
public class TeamListActivity extends BaseActivity {

    private EditText etSearch;
    /**
     * The adapter is built over this same list object, so search clears and refills it in place
     * rather than assigning a new list, and notifyDataSetChanged then sees the new rows.
     */
    private List<TeamListInfo> teams = new ArrayList<>();
    private CommonAdapter<TeamListInfo> teamAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        teamAdapter = new CommonAdapter<TeamListInfo>(this, teams, R.layout.item_team_list) {
            @Override
            public void convert(ViewHolder holder, TeamListInfo team, int position) {
                holder.setImage(R.id.iv_team_img, team.getThumb());
                holder.setText(R.id.tv_team_title, team.getTitle());
                holder.setText(R.id.tv_team_desc, team.getDesc());
                // The price is wrapped as a "from" label, e.g. a shop_price of "1280" shows as
                // "￥1280起".
                holder.setText(R.id.tv_team_price, "￥" + team.getShop_price() + "起");
            }
        };
        ((ListView) findViewById(R.id.lv_team_list)).setAdapter(teamAdapter);
        findViewById(R.id.top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The first search runs with an empty keyword, which SDK.getTeamList documents as
        // returning every team.
        search();
    }

    private void search() {
        // The keyword is read on the UI thread before the task starts and captured as final for
        // the background call.
        final String keyword = etSearch.getText().toString().trim();
        new WorkTask<Void, Void, MainSearchBean>() {
            @Override
            public MainSearchBean workInBackground(Void... voids) throws TaskException {
                return SDK.newInstance(TeamListActivity.this).getTeamList(keyword);
            }

            @Override
            protected void onSuccess(MainSearchBean bean) {
                // Clearing first makes a repeat search replace the old rows instead of appending
                // to them; a null body leaves the list empty.
                teams.clear();
                if (bean.getBody() != null) {
                    teams.addAll(bean.getBody().getList());
                }
                teamAdapter.notifyDataSetChanged();
                // An empty list, from a null body or no matches, shows "暂无数据！".
                if (teams.isEmpty()) {
                    ToastUtils.showShortToast(TeamListActivity.this, "暂无数据！");
                }
            }

            @Override
            protected void onFailure(TaskException exception) {
                // The message comes from SDK.execute, e.g. "网络错误：…" for an IOException or "服务器错误："
                // plus the HTTP code for an empty body.
                ToastUtils.showShortToast(TeamListActivity.this, exception.getMessage());
            }
        }.execute();
    }
}
