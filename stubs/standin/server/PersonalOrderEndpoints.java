/* Endpoints of the stand-in backend for the personal area part 2: orders, appointments, platform, service, promotion, vouchers (issue 8). */
package standin.server;

final class PersonalOrderEndpoints {

    static void register(StandInServer server) {
    }
}
