package app.rtc;

import app.log.Logger2;

import gf.l_2;

import hf.m_2;

import te.z_2;

final class LogDebugFunction extends m_2 implements l_2 {
    public static final LogDebugFunction INSTANCE = new LogDebugFunction();

    LogDebugFunction() {
        super(1, Logger2.class, "d", "d(Ljava/lang/String;)V", 0);
    }

    public final void invoke(String str) {
        Logger2.d(str);
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return z_2.a;
    }
}
