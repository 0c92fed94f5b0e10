/*
 * Holds a 12306 account name and password as a mutable pair of strings.
 */
package com.pelbelor.huiqu.traffic.bean.response;

public class Train12306Bean {
// 12306号
    private String trainuser;
    //密码
    private String trainpassword;

    /**
     * There is no no-argument constructor, so both values must be supplied when an instance is
     * created.
     */
    public Train12306Bean(String trainuser, String trainpassword) {
        this.trainuser = trainuser;
        this.trainpassword = trainpassword;
    }

    public String getTrainuser() {
        return trainuser;
    }

    public void setTrainuser(String trainuser) {
        this.trainuser = trainuser;
    }

    public String getTrainpassword() {
        return trainpassword;
    }

    public void setTrainpassword(String trainpassword) {
        this.trainpassword = trainpassword;
    }
}
