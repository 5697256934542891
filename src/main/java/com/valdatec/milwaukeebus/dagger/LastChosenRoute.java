package com.valdatec.milwaukeebus.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Injection qualifier for the last chosen route. */
@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface LastChosenRoute {}
