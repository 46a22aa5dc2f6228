package com.uh.rdsp.bean.mycenterbean;

import java.util.List;

import lombok.Data;

@Data
public class AreaResultListBean {
    @Data
    public static class AreaResult {
    }
}
