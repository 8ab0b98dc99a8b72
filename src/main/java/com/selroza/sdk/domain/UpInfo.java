/*
 * Holds one upgrade flag, dyEscalation, and has no behaviour.
 */
package com.selroza.sdk.domain;

/** 升级信息 */
public class UpInfo {
    public boolean dyEscalation;
}
