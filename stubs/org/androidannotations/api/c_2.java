// Stand-in for AndroidAnnotations' BackgroundExecutor.Task under the obfuscated name
// org.androidannotations.api.c_2: its a() is the task's execute(), run by the served BackgroundExecutor.
package org.androidannotations.api;

public abstract class c_2 extends BackgroundExecutor.Task {
    public c_2(String id, int delay, String serial) {
        super(id, delay, serial);
    }

    public abstract void a();

    @Override
    public void execute() {
        a();
    }
}
