package com.uh.rdsp.bean;

import java.util.List;

import lombok.Data;

@Data
public class SocialSecurityResult {
    @Data
    public static class SocialSecurityBean {
    }
}
