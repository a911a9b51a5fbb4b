package lannobex.com.river.entity;

/**
 * Reply to a river's check points being submitted.
 */
public class RspPointBean extends RepModel {
}
