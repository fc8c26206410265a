package com.caltatro.logistics.entity;

import java.io.Serializable;

/**
 * Reply data of calls that only report success; nothing in it is read.
 */
public class SussessEntity implements Serializable {
}
