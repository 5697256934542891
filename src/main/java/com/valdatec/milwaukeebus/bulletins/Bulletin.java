package com.valdatec.milwaukeebus.bulletins;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

/** A message for the Milwaukee Bus system. */
@Root(strict = false)
@Default(DefaultType.FIELD)
public class Bulletin {
}
