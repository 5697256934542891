package com.valdatec.milwaukeebus.bulletins;

import com.valdatec.milwaukeebus.data.api.ApiResponse;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/** The getservicebulletins reply: the bulletins, or an error. */
@Root(name = "bustime-response", strict = false)
public class BulletinsResponse extends ApiResponse {
    @ElementList(entry = "sb", inline = true, required = false)
    private List<Bulletin> bulletins = new ArrayList<>();
}
