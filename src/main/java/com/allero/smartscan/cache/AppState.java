/*
 * Holds process-wide state in one eagerly created instance: a shared scheduled thread pool, a VIP
 * flag, a payment item list, a one-shot key/value hand-off map and a Gson instance. Nothing here
 * is persisted, so the VIP flag starts false on every launch.
 */
package com.allero.smartscan.cache;

import com.google.gson.Gson;
import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.thread.NamedThreadFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * get some state like vip or not from this
 */
public class AppState {

    private static AppState instance = new AppState();
    private ScheduledExecutorService executor;
    private boolean vip;
    private List<PaymentItem> paymentItems;
    private HashMap<String,Object> dataMap;
    public Gson gson;

    {
        // These fields are set before the constructor returns, so they are ready once the static
        // instance exists; the pool keeps five core threads.
        gson=new Gson();
        executor = new ScheduledThreadPoolExecutor(5, new NamedThreadFactory());
        vip = false;
        paymentItems = new ArrayList<>();
        dataMap=new HashMap<>();
}

    public static AppState getInstance() {
        return instance;
    }

    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    public void putData(String key,Object value){
        dataMap.put(key,value);
    }

    /**
     * Reads and removes in one step, so a stored value can be taken only once; a second take, or a
     * missing key, returns null.
     */
    public Object takeData(String key){
        Object value=dataMap.get(key);
        dataMap.remove(key);
        return value;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isVip() {
        return vip;
    }

    public void setPaymentItems(List<PaymentItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    public List<PaymentItem> getPaymentItems() {
        return paymentItems;
    }
}
