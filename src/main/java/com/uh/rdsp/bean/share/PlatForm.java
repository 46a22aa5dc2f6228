package com.uh.rdsp.bean.share;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** A share target: its name and icon. */
@Getter
@AllArgsConstructor
public class PlatForm {
    private String name;
    /**
     * An icon resource id, not an image itself.
     */
    private int drawable;
}
