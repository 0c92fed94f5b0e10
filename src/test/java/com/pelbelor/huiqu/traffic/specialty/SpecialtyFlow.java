package com.pelbelor.huiqu.traffic.specialty;

import android.content.Intent;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialStoreBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.count;

/**
 * Steps of the specialty jobs as a person takes them: the home grid's SpecialtyHomeActivity, and
 * the shop page as the scenic spot's specialty row opens it (extra "id").
 */
class SpecialtyFlow {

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
