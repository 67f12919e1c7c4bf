/*
 * Lists three transfer modes: standby, receiving and sending, in that order.
 */
package ftp;

public enum TransferMode {
   STANDBY,
   RECEIVING,
   SENDING;
}
