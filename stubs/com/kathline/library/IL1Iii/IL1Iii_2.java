package com.kathline.library.IL1Iii;

import com.kathline.library.content.ZFileBean;

import java.util.List;

/**
 * Stand-in for the file scanner library's holder of the scan listener (renamed names).
 */
public class IL1Iii_2 {

    public interface ILil_2 {
        /** One file found (on the scanning thread). */
        void IL1Iii(ZFileBean bean);

        /** Scan finished with every file found (on the main thread). */
        void ILil(List<ZFileBean> beanList);
    }
}
