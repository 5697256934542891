package com.valdatec.milwaukeebus.bulletins;

import com.valdatec.milwaukeebus.data.api.ApiResponse;

import org.simpleframework.xml.Root;

/** The getservicebulletins reply. */
@Root(name = "bustime-response", strict = false)
public class BulletinsResponse extends ApiResponse {
}
