// Stand-in for the Play services internal measurement service host (log and worker), only the members the decompiled islands call.
package com;

public class AppHost {
    public App app = new App();

    /** The measurement service object: its log and worker. */
    public static class App {
        private final Log log = new Log();
        private final Worker worker = new Worker();

        public Log zzaz() {
            return log;
        }

        public Worker getWorker() {
            return worker;
        }
    }

    public static class Log {
        public final LogMessage debug = new LogMessage();
        public final LogMessage verbose = new LogMessage();
        public final LogMessage info = new LogMessage();
        public final LogMessage warning = new LogMessage();
        public final LogMessage internalWarning = new LogMessage();
        public final LogMessage serviceWarning = new LogMessage();
        public final LogMessage warnLog = warning;
        public final LogMessage error = new LogMessage();
        public final LogMessage internalError = new LogMessage();
        public final LogMessage serviceError = new LogMessage();
    }

    public static class Worker {
        public void checkOnWorkerThread() {
        }
    }
}
