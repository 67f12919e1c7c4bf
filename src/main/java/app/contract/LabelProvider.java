/*
 * Contract for any object that can supply a text label on request.
 */
package app.contract;

public interface LabelProvider {

    String getLabel();
}
