/* Endpoints of the stand-in backend for the monitor area: devices, apply, plans and orders (issue 5). */
package standin.server;

final class MonitorEndpoints {

    static void register(StandInServer server) {
    }
}
