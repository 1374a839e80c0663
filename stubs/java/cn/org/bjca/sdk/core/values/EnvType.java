/*
 * Stand-in for the BJCA certificate SDK (a commercial SDK, not served): its server environments.
 */
package cn.org.bjca.sdk.core.values;

public enum EnvType {
    PUBLIC, INTEGRATE, DEV
}
