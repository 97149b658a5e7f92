/*
 * Implements zzr by sending a level code, a message and up to three arguments to one of the
 * LogMessage channels from host.app.zzaz(). The level code picks the channel, and the service and
 * external flags refine the error and warning levels.
 */
package com;

import com.google.android.gms.internal.measurement.zzr;

import java.util.List;

public final class LoggerAdapter implements zzr {
    public final AppHost host;

    @Override
    public final void zza(int i, String str, List list, boolean service, boolean external) {
        LogMessage logMessage;
        // Codes are shifted down by one: 1 is debug, 2 the error family, 3 info, 4 verbose and 5
        // the warning family. Any other code, including 0 or 6, falls to info.
        switch (i - 1) {
            case 0:
                logMessage = this.host.app.zzaz().debug;
                break;
            case 1:
                // Service takes precedence over external: a service call gets the service channel,
                // a non-external call the internal one, and only the rest the plain channel.
                if (service) {
                    logMessage = this.host.app.zzaz().serviceError;
                    break;
                } else if (!external) {
                    logMessage = this.host.app.zzaz().internalError;
                    break;
                } else {
                    logMessage = this.host.app.zzaz().error;
                    break;
                }
            case 2:
            default:
                logMessage = this.host.app.zzaz().info;
                break;
            case 3:
                logMessage = this.host.app.zzaz().verbose;
                break;
            case 4:
                if (service) {
                    logMessage = this.host.app.zzaz().serviceWarning;
                    break;
                } else if (!external) {
                    logMessage = this.host.app.zzaz().internalWarning;
                    break;
                } else {
                    logMessage = this.host.app.zzaz().warning;
                    break;
                }
        }
        // Only lists of one to three arguments are forwarded. An empty list, or one with four or
        // more entries, logs the message alone and drops the arguments.
        int size = list.size();
        if (size == 1) {
            logMessage.log(str, list.get(0));
        } else if (size == 2) {
            logMessage.log(str, list.get(0), list.get(1));
        } else if (size != 3) {
            logMessage.log(str);
        } else {
            logMessage.log(str, list.get(0), list.get(1), list.get(2));
        }
    }

    public LoggerAdapter(AppHost appHost) {
        this.host = appHost;
    }
}
