package app.base2;

/**
 * Abstract root over the three listed interfaces; subclasses implement them.
 */
public abstract class ScreenBase implements ed.d_2, id.d_2.c_2, ld.a_2 {
}
