/*
 * Shows a list of images for a scenic spot's about page. newInstance stores the DataBean as a
 * Serializable argument. initView reads it back and binds each image string into its own row
 * through a CommonAdapter. The ListView is bound by ButterKnife on the root view returned by the
 * base class's onCreateView, and it is unbound in onDestroyView.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseFragment;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.termini.bean.TerminiAboutBean;

public class TerminiAboutFragment1 extends BaseFragment {

    @Bind(R.id.lv_about_imgs)
    ListView lvAboutImgs;

    /**
     * Create the fragment through this factory. The arguments bundle keeps the bean when the
     * fragment is recreated, and initView expects the "dataBean" key to be there.
     */
    public static TerminiAboutFragment1 newInstance(TerminiAboutBean.DataBean dataBean){
        Bundle bundle=new Bundle();
        bundle.putSerializable("dataBean",dataBean);
        TerminiAboutFragment1 fragment=new TerminiAboutFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_termini_about1;
    }

    @Override
    protected void initView() {

        // getArguments returns null when no arguments were set, so this line requires that the
        // fragment came from newInstance.
        TerminiAboutBean.DataBean data= (TerminiAboutBean.DataBean) getArguments().getSerializable("dataBean");

        CommonAdapter<String> adapter=new CommonAdapter<String>(getActivity(),data.getImgs(),R.layout.item_about_img){
            @Override
            public void convert(ViewHolder holder, String o, int position) {
                // Each row receives one string from getImgs, so three strings give three image
                // rows.
                holder.setImage2(R.id.iv_about_img,o);
            }
        };
        lvAboutImgs.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater, container, savedInstanceState);

        //参数是我们在onCreateView中获得的View
        ButterKnife.bind(this,rootView);
        return rootView;
      }

    @Override public void onDestroyView() {
        super.onDestroyView();
         // Clears the bound field, so the fragment no longer points at the list once its view is
         // destroyed.
         ButterKnife.unbind(this);
         }

}
