package app.base2;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Abstract root over the listed service-side interfaces; concrete subclasses implement them all.
 */
public abstract class ServiceBase implements ed.b_2, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, ld.a_2 {
}
