/* Endpoints of the stand-in backend for the account, version check and questionnaire (issue 3). */
package standin.server;

final class AccountEndpoints {

    static void register(StandInServer server) {
    }
}
