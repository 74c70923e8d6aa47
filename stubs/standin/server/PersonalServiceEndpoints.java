/* Endpoints of the stand-in backend for the personal area part 1: after-sale, coupons, devices, flow packages (issue 7). */
package standin.server;

final class PersonalServiceEndpoints {

    static void register(StandInServer server) {
    }
}
