/*
 * Collects timing points and turns them into a report string. c() appends jl entries that each
 * hold a timestamp, one label and a parent point, and d() makes a root point at the current
 * elapsedRealtime to serve as that parent. b() merges key/value pairs into map b through an il
 * merger taken from a config. a() drains the pending points into "label.elapsed" pairs and can
 * also group labels by their parent's start time, returning both in an hn0. The list, the map and
 * the report all work under the single lock c.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

// 记录各时间点, 并汇总为相对起点的耗时字符串

@Deprecated
public final class ll {

    /**
     * Pending points since the last a() call; only read or changed while holding c.
     */
    public final LinkedList<jl> a = new LinkedList<>();

    // s 为广告格式 (ad_format)
    public ll(String s){
        // Field initializers run before this body, so b already exists here even though it is
        // declared further down.
        b.put("action","make_wv");
        b.put("ad_format",s);

    };

    public final LinkedHashMap b = new LinkedHashMap<>();

    /**
     * Lock shared by c(), b() and a(), so points and map entries are never added while a() is
     * draining them.
     */
    public final Object c = new Object();

    // 新增时间点, 起点为传入的 parent
    public final void c(jl parent, long t, String... strArr) {
        synchronized (this.c) {
            // 只处理第一个标签
            for(int i = 0; i <= 0; i++) {
                // 新建一个 jl
                jl ruojl = new jl(t, strArr[i], parent);
                // a: 是一个 list
                this.a.add(ruojl);
            }
        }
    }

    /**
     * A root point has no label and no parent, so a() never reports it directly; it only serves as
     * the start for later points.
     */
    public final static jl d(){
        return new jl(SystemClock.elapsedRealtime(), null, null);
    }

    public final void b(String key,String value){
        // 空 return
        if (TextUtils.isEmpty(value)){
            // Empty or null values never reach the map, so an earlier value for the key is kept.
            return;
        }

        //拿到 配置
        cl config = f2.q_2.A.g.b();

        //配置 不存在  return
        if (config == null){
            return;
        }

        // 配置存在
        // 由该 key 对应的 il 根据已有值和新值算出要保存的值
        synchronized (this.c){
            il found = (il) config.c.get(key);
            // Keys with no registered merger fall back to il.a; the merger receives the current
            // value, or null on first use.
            il merger = found == null ? il.a : found;
            this.b.put(key, merger.a((String) this.b.get(key), value));
        }

    };

    public  final  hn0  a(){

        String sb = null;

        nk                  ruonk           = xk.D1;
        g2.r                iamger          = g2.r.d;
        // 拼接各时间点耗时的 StringBuilder
        StringBuilder retBase = new StringBuilder();

        // The flag read with key xk.D1 turns on the second, grouped report; when it is off, that
        // part of the hn0 is null.
        boolean bool = ((Boolean) iamger.c.a(ruonk)).booleanValue();

        StringBuilder stringBuilder1 = null;
        HashMap<Long, StringBuilder>         hashMap = null;

        if (bool) {
            stringBuilder1  = new StringBuilder();

            // 按起点时间分组
            hashMap = new HashMap<>();

        }

        Object obj = this.c;
        synchronized (obj) {
            for (jl ruo : this.a) {

                long time = ruo.a;
                String label = ruo.b;
                ruo = ruo.c;
                // Points with no parent or with a non-positive time are skipped. Example: parent
                // at 1000 and point "x" at 1250 append "x.250,".
                if (ruo != null && time > 0) {
                    long elapsed = time - ruo.a;
                    retBase.append(label);
                    retBase.append('.');
                    retBase.append(elapsed);
                    retBase.append(',');
                    if (bool) {
                        // 键值是起点的 long 时间
                        if (!hashMap.containsKey(Long.valueOf(ruo.a))) {
                            hashMap.put(Long.valueOf(ruo.a), new StringBuilder(label));
                        } else {
                            StringBuilder group = hashMap.get(Long.valueOf(ruo.a));
                            group.append('+').append(label);
                        }
                    }
                }

            }
            // Clearing under the lock means each report covers only the points added since the
            // previous call.
            this.a.clear();

            // TextUtils.isEmpty(null) is true, so this always reaches the else branch and drops
            // the trailing comma when anything was written.
            if (!TextUtils.isEmpty(null)) {
                retBase.append((String) null);
            } else if (retBase.length() > 0) {
                retBase.setLength(retBase.length() - 1);
            }

            if (bool) {

                // 把起点由 elapsedRealtime 换算为当前时间戳
                for (Long start : hashMap.keySet()) {
                    stringBuilder1.append(hashMap.get(start));
                    stringBuilder1.append('.');
                    // currentTimeMillis minus elapsedRealtime is the wall-clock boot time, so
                    // adding the start gives its wall-clock time: now 10000000, elapsed 4000 and
                    // start 3000 give 9999000.
                    stringBuilder1.append((System.currentTimeMillis() - SystemClock.elapsedRealtime()) + start.longValue());
                    stringBuilder1.append(',');
                }

                if (stringBuilder1.length() > 0) {
                    stringBuilder1.setLength(stringBuilder1.length() - 1);
                }
                sb = stringBuilder1.toString();
            }

            // Returns the comma-separated elapsed pairs and the grouped string, or null for the
            // latter when grouping is off.
            return new hn0(5,retBase.toString(),sb);

        }
    }

}
