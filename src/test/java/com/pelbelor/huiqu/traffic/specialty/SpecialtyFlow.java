package com.pelbelor.huiqu.traffic.specialty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the specialty jobs as a person takes them: the home grid's SpecialtyHomeActivity, and
 * the shop page as the scenic spot's specialty row opens it (extra "id").
 */
class SpecialtyFlow {

    static void login(String memberId) {
        RegisterEntity entity = new Gson().fromJson("{\"body\":{\"member_id\":\"" + memberId + "\"}}", RegisterEntity.class);
        SaveObjectUtils.getInstance(RuntimeEnvironment.getApplication()).setObject(Constants.USER_INFO, entity);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void await(Callable<Boolean> done) throws Exception {
        StubServerRule.waitFor(done);
    }

    /** The activity the last one started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A RecyclerView row, created and bound by its adapter. */
    static View item(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shop page with its goods tab shown. */
    static SpecialStoreActivity store(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialStoreActivity.class).putExtra("id", id);
        final SpecialStoreActivity store = Robolectric.buildActivity(SpecialStoreActivity.class, intent).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(store, R.id.rv_speciaty_foods) > 0;
            }
        });
        return store;
    }

    /** The shop as the server has it now for the signed-in member. */
    static SpecialStoreBean.DataBean serverShop(int id, String memberId) {
        String json = "{\"head\":{\"token\":\"\"},\"data\":{\"id\":\"" + id + "\",\"user_id\":\"" + memberId + "\"}}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).createApiService(RetrofitApiService.class)
                .requestShopDetails(body).toBlocking().first().getData();
    }

    /** Waits until the server's cart holds count of the shop's food at position. */
    static void awaitCart(final int shopId, final String memberId, final int position, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return serverShop(shopId, memberId).getFoods().get(position).getGoods_num().equals(String.valueOf(count));
            }
        });
    }
}
