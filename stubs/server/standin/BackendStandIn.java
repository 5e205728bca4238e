/*
 * BackendStandIn: a small stand-in for the Alvizo backend (a whole crypto exchange, which can't be had
 * here), used by the tests and the start example. Test sources only; it never ships in the app.
 *
 * One HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 answers https://<host>/api/GetRequest/<Name>
 * by the last path segment <Name>. POST bodies and answers are {"coinlord": {...}} with resCode "1" (ok)
 * or "0" (refused) and resMsg; every value is a JSON string. Each answer is computed from the in-memory
 * state below and the request; nothing is persisted and there is no matching engine (limit orders stay
 * pending). Login hands out a token; every other call except ForgotPassword, ForgotPin and Settings needs
 * "Authorization: Bearer <token>" and gets HTTP 401 without it.
 * It also serves each coin's wallet address as a QR-code PNG at /qr/<coinId>.png, the URL its
 * ganderWalletAddressQr carries.
 *
 * The state is public so tests can read and tweak it (e.g. add scratch cards, set hold flags or KYC
 * statuses). Rows of lists are plain ordered maps holding the very keys the app reads.
 */
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class BackendStandIn {

    /** A coin of the exchange; prices in rupees. */
    public static class Coin {
        public String id, symbol, name, slug, rank, icon = "", coinType = "1";
        public double price, change24h, marketCap, circulatingSupply, totalSupply;
        public String limitBuy = "1", limitSell = "1", instantBuy = "1", instantSell = "1";
        public String sendFees, walletAddress, walletAddressQr = "";

        public Coin(String id, String symbol, String name, String slug, String rank, double price, double change24h,
             double circulatingSupply, double totalSupply, String sendFees, String walletAddress) {
            this.id = id; this.symbol = symbol; this.name = name; this.slug = slug; this.rank = rank;
            this.price = price; this.change24h = change24h; this.circulatingSupply = circulatingSupply;
            this.totalSupply = totalSupply; this.marketCap = price * circulatingSupply;
            this.sendFees = sendFees; this.walletAddress = walletAddress;
        }
    }

    /** What the user owns of one coin and what it cost (rupees). */
    public static class Holding {
        public double quantity, invested;
    }

    // ---- account ----
    public String userId = "1", uniqueKey = "ALV100001", email = "demo@alvizo.example", password = "demo1234";
    public String pin = "1234", withdrawalPin = "", userName = "Demo User", phone = "9876543210";
    public String referralCode = "ALVDEMO1", accountBlocked = "0", selfie = "";
    public String fullName = "", dob = "";
    /** KYC codes: "" not submitted, "1" verified, "2" rejected, "3" in review. */
    public String statusProfile = "", statusAadhar = "", statusPAN = "", isBankVerified = "";
    public String bankName = "", accountHolderName = "", accountNumber = "", ifscCode = "", accountType = "";
    public String aadharCardNumber = "", aadharCardFrontPic = "", aadharCardBackPic = "", panNumber = "", panCardFrontPic = "";
    public double wallet = 25000;
    /** The current session token (null when logged out). */
    public String token;

    // ---- exchange settings ----
    public double buySellCharges = 1, minWithdrawalAmount = 100, maxWithdrawalAmount = 50000;
    public String withdrawalOnHold = "0", coinDeposit = "0", coinWithdrawal = "0", versionCode = "21";
    public String upiOnHold = "0", bankTransferOnHold = "0", oldUPIOnHold = "0";
    public String depositAccountHolderName = "Alvizo Exchange Pvt Ltd", depositBankName = "State Bank of India";
    public String depositBankAccountNumber = "30012345678", depositBankIfscCode = "SBIN0001234", depositUPI = "alvizo@sbi";

    // ---- market and holdings ----
    public final Map<String, Coin> coins = new LinkedHashMap<>();
    public final Map<String, Holding> holdings = new LinkedHashMap<>();
    public final Set<String> favourites = new LinkedHashSet<>();
    /** Credit in USDT: limit, and the part taken that is to be repaid. */
    public double creditLimit = 100, repayAmount = 0;
    public boolean airdropClaimed = false;
    /** Quantity of the custom coin (id "4") the airdrop grants, "5" to "20". */
    public String airdropQuantity = "10";

    // ---- lists (newest first where they are histories) ----
    /** bannerImage, url */
    public final List<Map<String, String>> banners = new ArrayList<>();
    /** scratchCardId, type ("1" buy, "2" sell), date, quantity (USDT), amount (rupees), status ("2" scratched) */
    public final List<Map<String, String>> scratchCards = new ArrayList<>();
    /** title, description, addDate */
    public final List<Map<String, String>> notices = new ArrayList<>();
    /** name, addDate */
    public final List<Map<String, String>> referred = new ArrayList<>();
    /** id, action ("1" deposit, "2" withdraw), amount, addDate, status ("1" ok, "2" rejected, "3" pending), remark */
    public final List<Map<String, String>> walletHistory = new ArrayList<>();
    /** Limit orders: id, coinId, type ("1" buy, "2" sell), setLimit, amount, quantity, validTill, addDate, status ("1" pending, "2" done, "3" cancelled) */
    public final List<Map<String, String>> orders = new ArrayList<>();
    /** CoinTransaction rows: transactionId, coinId, quantity, amount, currentPrice, action (1..8), addDate */
    public final List<Map<String, String>> transactions = new ArrayList<>();
    /** Coin transfers: id, coinId, transactionId, virtualAddress, referenceName, quantity, sendQuantity, currentPrice, status, action ("1" in, "2" out), addDate */
    public final List<Map<String, String>> transfers = new ArrayList<>();

    /** Every call received, as "METHOD Name", in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> lastBodies = new HashMap<>();
    private HttpServer server;
    private int nextId = 1;

    /** Path of the wallet-address QR images: QR + coinId + ".png". */
    private static final String QR = "/qr/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Starts a stand-in with freshly seeded state on 127.0.0.1:port. */
    public static BackendStandIn start(int port) {
        BackendStandIn s = new BackendStandIn();
        s.seed();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in cannot listen on port " + port, e);
        }
        s.server.createContext("/", s::handle);
        for (Coin c : s.coins.values()) c.walletAddressQr = "http://127.0.0.1:" + port + QR + c.id + ".png";
        s.server.start();
        return s;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The coinlord object of the last POST body sent to name, or null. */
    public synchronized JSONObject lastBody(String name) {
        return lastBodies.get(name);
    }

    public synchronized Holding holding(String coinId) {
        return holdings.computeIfAbsent(coinId, k -> new Holding());
    }

    private void seed() {
        addCoin(new Coin("1", "BTC", "Bitcoin", "bitcoin", "1", 5400000, 2.35, 19700000, 21000000, "0.0005", "bc1qalvizodemo0btc7x2k9"));
        addCoin(new Coin("2", "ETH", "Ethereum", "ethereum", "2", 280000, -1.8, 120000000, 120000000, "0.005", "0xA1b2C3d4E5f6000000000000000000000000E7h"));
        addCoin(new Coin("3", "USDT", "Tether", "tether", "3", 84, 0.02, 110000000000.0, 112000000000.0, "1", "TAlvizoDemoUsdtWallet000000000001"));
        Coin gdr = new Coin("4", "GDR", "Gander Coin", "gander-coin", "250", 12.5, -4.5, 40000000, 100000000, "0.5", "GDRalvizodemo00000000000000000001");
        gdr.coinType = "2";
        addCoin(gdr);

        banners.add(row("bannerImage", "", "url", "https://alvizo.example/offers"));
        banners.add(row("bannerImage", "", "url", ""));

        double usdt = coins.get("3").price;
        String[][] cards = {{"1", "1", "0.5"}, {"2", "2", "1"}, {"1", "1", "0.25"}, {"2", "2", "2"}, {"1", "2", "0.75"}, {"2", "1", "1.5"}};
        for (int i = 0; i < cards.length; i++) {
            double q = Double.parseDouble(cards[i][2]);
            scratchCards.add(row("scratchCardId", String.valueOf(i + 1), "type", cards[i][1], "date", daysAgo(20 - i * 3),
                    "quantity", cards[i][2], "amount", f2(q * usdt), "status", cards[i][0]));
        }

        notices.add(row("title", "Scheduled maintenance", "description", "Trading pauses on Sunday from 02:00 to 03:00 for maintenance.", "addDate", daysAgo(1)));
        notices.add(row("title", "Gander Coin listed", "description", "Gander Coin (GDR) can now be bought and sold instantly.", "addDate", daysAgo(9)));

        referred.add(row("name", "Asha Rao", "addDate", daysAgo(12)));
        referred.add(row("name", "Vikram Singh", "addDate", daysAgo(5)));
    }

    private void addCoin(Coin c) {
        coins.put(c.id, c);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith(QR)) {
            qr(ex);
            return;
        }
        int status = 200;
        JSONObject answer;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String method = ex.getRequestMethod();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                calls.add(method + " " + name);
                JSONObject body = new JSONObject();
                if (!text.isEmpty()) {
                    JSONObject o = new JSONObject(text).optJSONObject("coinlord");
                    if (o != null) body = o;
                }
                if ("POST".equals(method)) lastBodies.put(name, body);
                boolean open = name.equals("Login") || name.equals("ForgotPassword") || name.equals("ForgotPin") || name.equals("Settings");
                if (!open && (token == null || !("Bearer " + token).equals(auth))) {
                    status = 401;
                    answer = res("0", "Your session has expired. Please log in again.");
                } else {
                    answer = dispatch(name, body);
                    if (answer == null) {
                        status = 404;
                        answer = res("0", "Unknown call " + name);
                    }
                }
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            answer = res("0", "Bad request: " + e.getMessage());
        }
        byte[] out;
        try {
            out = new JSONObject().put("coinlord", answer).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            out = "{}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A coin's wallet address encoded as a QR code, as a PNG. */
    private void qr(HttpExchange ex) throws IOException {
        Coin c;
        synchronized (this) {
            c = coins.get(ex.getRequestURI().getPath().substring(QR.length()).replace(".png", ""));
        }
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(c.walletAddress, BarcodeFormat.QR_CODE, 256, 256);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private JSONObject dispatch(String name, JSONObject b) throws JSONException {
        switch (name) {
            case "Login": return login(b);
            case "Logout": token = null; return res("1", "Logged out");
            case "ForgotPassword": return forgot(b, "A reset link has been sent to ");
            case "ForgotPin": return forgot(b, "A PIN reset link has been sent to ");
            case "Settings": return settings();
            case "SettingsNew": return res("1", "").put("data", obj("upiOnHold", upiOnHold, "bankTransferOnHold", bankTransferOnHold, "oldUPIOnHold", oldUPIOnHold));
            case "UserDetail": return userDetail();
            case "ChangePassword": return changePassword(b);
            case "ChangePin": return changePin(b);
            case "ChangeWithdrawalPin": return changeWithdrawalPin(b);
            case "CreateWithdrawalPin": return createWithdrawalPin(b);
            case "CoinMaster": case "PopularCoins": return coinList(name, new ArrayList<>(coins.values()));
            case "FavouriteList": return favouriteList();
            case "TopGainerCoins": return topCoins(true);
            case "TopLoserCoins": return topCoins(false);
            case "AddFavourite": return favourite(b, true);
            case "RemoveFavourite": return favourite(b, false);
            case "CoinDetails": return coinDetails(b);
            case "CoinBuying": case "CoinBuyingInstant": return instantBuy(b);
            case "CoinSelling": case "CoinSellingInstant": return instantSell(b);
            case "AutomaticCoinBuying": case "AutomaticCustomCoinBuying": return limitOrder(b, "1");
            case "AutomaticCoinSelling": case "AutomaticCustomCoinSelling": return limitOrder(b, "2");
            case "AllAutomaticCoinHistory": case "AutomaticCoinHistory": return orderHistory(b, name.equals("AutomaticCoinHistory"));
            case "CancelAutomaticCoin": return cancelOrder(b);
            case "CoinTransaction": return coinTransactions(b);
            case "UserPortfolio": return portfolio();
            case "BannerMaster": return res("1", "").put("data", array(banners));
            case "NoticeList": return res("1", "").put("data", array(notices));
            case "ReferredList": return res("1", "").put("data", array(referred));
            case "WalletHistory": return res("1", "").put("data", array(walletHistory));
            case "ShowAirDrop": return res("1", "").put("data", obj("airDrop", airdropClaimed ? "0" : "1"));
            case "GetGanderCoin": return airdrop();
            case "ScratchCardList": return scratchCardList();
            case "UseScratchCard": return useScratchCard(b);
            case "CreditBalance": return creditBalance();
            case "AddCredit": return addCredit(b);
            case "RepayCredit": return repayCredit(b);
            case "DepositAmount": return deposit(b);
            case "WithdrawalAmount": return withdraw(b);
            case "VirtualCoinList": return virtualCoinList();
            case "VirtualCoinTransactionList": return transferList(b);
            case "SendVirtualCoin": return sendCoin(b, "1");
            case "SendVirtualCustomCoin": return sendCoin(b, "2");
            case "ScanPay": return scanPay(b);
            case "AddBankDetail": return addBankDetail(b);
            case "AadharVerification": return aadhar(b);
            case "PanVerification": return pan(b);
            case "PersonalDetails": return personalDetails(b);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ account

    private JSONObject login(JSONObject b) throws JSONException {
        if (!email.equalsIgnoreCase(b.optString("email").trim()) || !password.equals(b.optString("password"))) {
            return res("0", "Invalid email or password");
        }
        token = UUID.randomUUID().toString();
        return res("1", "Welcome back, " + userName).put("token", token).put("loginId", userId).put("fullName", userName)
                .put("userReferralCode", referralCode).put("withdrawalPin", withdrawalPin.isEmpty() ? "" : "1");
    }

    private JSONObject forgot(JSONObject b, String msg) throws JSONException {
        String e = b.optString("email").trim();
        if (!email.equalsIgnoreCase(e)) return res("0", "No account uses this email");
        return res("1", msg + e);
    }

    private JSONObject settings() throws JSONException {
        return res("1", "").put("coinDeposit", coinDeposit).put("coinWithdrawal", coinWithdrawal)
                .put("depositAccountHolderName", depositAccountHolderName).put("depositBankName", depositBankName)
                .put("depositBankAccountNumber", depositBankAccountNumber).put("depositBankIfscCode", depositBankIfscCode)
                .put("depositUPI", depositUPI).put("minWithdrawalAmount", f2(minWithdrawalAmount))
                .put("maxWithdrawalAmount", f2(maxWithdrawalAmount)).put("withdrawalOnHold", withdrawalOnHold)
                .put("buySellCharges", f2(buySellCharges)).put("versionCode", versionCode);
    }

    private JSONObject userDetail() throws JSONException {
        return res("1", "").put("uniqueKey", uniqueKey).put("userEmail", email).put("userId", userId)
                .put("userPhone", phone).put("userName", userName).put("isAccountBlocked", accountBlocked)
                .put("userReferralCode", referralCode).put("isOtpVerified", "1").put("userPin", "1")
                .put("userBankName", bankName).put("userAccountHolderName", accountHolderName)
                .put("userAccountNumber", accountNumber).put("userIfscCode", ifscCode).put("userAccountType", accountType)
                .put("statusProfile", statusProfile).put("statusAadhar", statusAadhar).put("statusPAN", statusPAN)
                .put("selfie", selfie).put("aadharCardFrontPic", aadharCardFrontPic).put("aadharCardBackPic", aadharCardBackPic)
                .put("panCardFrontPic", panCardFrontPic).put("dob", dob).put("panNumber", panNumber)
                .put("aadharCardNumber", aadharCardNumber).put("fullName", fullName).put("walletBalance", f2(wallet))
                .put("isBankVerified", isBankVerified).put("withdrawalPin", withdrawalPin.isEmpty() ? "" : "1")
                .put("upiID", depositUPI).put("upiQRcode", "");
    }

    private JSONObject changePassword(JSONObject b) {
        if (!password.equals(b.optString("currentPassword"))) return res("0", "Current password is incorrect");
        String n = b.optString("newPassword");
        if (n.length() < 6) return res("0", "The new password needs at least 6 characters");
        password = n;
        return res("1", "Password changed successfully");
    }

    private JSONObject changePin(JSONObject b) {
        if (!pin.equals(b.optString("currentPin"))) return res("0", "Current PIN is incorrect");
        String n = b.optString("newPin");
        if (!n.matches("\\d{4}")) return res("0", "The PIN must be 4 digits");
        pin = n;
        return res("1", "PIN changed successfully");
    }

    private JSONObject changeWithdrawalPin(JSONObject b) {
        if (withdrawalPin.isEmpty()) return res("0", "Create a withdrawal PIN first");
        if (!withdrawalPin.equals(b.optString("currentWithdrawalPin"))) return res("0", "Current withdrawal PIN is incorrect");
        String n = b.optString("newWithdrawalPin");
        if (!n.matches("\\d{4}")) return res("0", "The PIN must be 4 digits");
        withdrawalPin = n;
        return res("1", "Withdrawal PIN changed successfully");
    }

    private JSONObject createWithdrawalPin(JSONObject b) {
        if (!withdrawalPin.isEmpty()) return res("0", "A withdrawal PIN already exists");
        String n = b.optString("withdrawalPin");
        if (!n.matches("\\d{4}")) return res("0", "The PIN must be 4 digits");
        withdrawalPin = n;
        return res("1", "Withdrawal PIN created successfully");
    }

    /** null when the withdrawal PIN is right, else the refusal. */
    private JSONObject checkWithdrawalPin(JSONObject b) {
        if (withdrawalPin.isEmpty()) return res("0", "Create a withdrawal PIN first");
        if (!withdrawalPin.equals(b.optString("withdrawalPin"))) return res("0", "Incorrect withdrawal PIN");
        return null;
    }

    // ------------------------------------------------------------------ KYC

    private JSONObject addBankDetail(JSONObject b) {
        if (missing(b, "accountHolderName", "bankName", "accountNumber", "ifscCode", "accountType")) return res("0", "Fill in every bank detail");
        if ("1".equals(isBankVerified)) return res("0", "Bank account already verified");
        accountHolderName = b.optString("accountHolderName").trim();
        bankName = b.optString("bankName").trim();
        accountNumber = b.optString("accountNumber").trim();
        ifscCode = b.optString("ifscCode").trim();
        accountType = b.optString("accountType").trim();
        isBankVerified = "3";
        return res("1", "Bank details submitted for review");
    }

    private JSONObject aadhar(JSONObject b) {
        if (missing(b, "aadharCardNumber", "aadharCardFrontPic", "aadharCardBackPic")) return res("0", "Aadhaar number and both images are required");
        if ("1".equals(statusAadhar)) return res("0", "Aadhaar already verified");
        aadharCardNumber = b.optString("aadharCardNumber").trim();
        aadharCardFrontPic = b.optString("aadharCardFrontPic");
        aadharCardBackPic = b.optString("aadharCardBackPic");
        statusAadhar = "3";
        return res("1", "Aadhaar submitted for review");
    }

    private JSONObject pan(JSONObject b) {
        if (missing(b, "panNumber", "panCardFrontPic")) return res("0", "PAN number and image are required");
        if ("1".equals(statusPAN)) return res("0", "PAN already verified");
        panNumber = b.optString("panNumber").trim();
        panCardFrontPic = b.optString("panCardFrontPic");
        statusPAN = "3";
        return res("1", "PAN submitted for review");
    }

    private JSONObject personalDetails(JSONObject b) {
        if (missing(b, "fullName", "dob")) return res("0", "Full name and date of birth are required");
        if ("1".equals(statusProfile)) return res("0", "Personal details already verified");
        fullName = b.optString("fullName").trim();
        dob = b.optString("dob").trim();
        statusProfile = "3";
        return res("1", "Personal details submitted for review");
    }

    // ------------------------------------------------------------------ market

    private JSONObject coinRow(Coin c) {
        return obj("coinMasterId", c.id, "coinSymbol", c.symbol, "coinName", c.name, "coinId", c.slug,
                "coinRank", c.rank, "coinIcon", c.icon, "price", f2(c.price), "percentChange24h", f2(c.change24h));
    }

    private JSONObject coinList(String name, List<Coin> list) throws JSONException {
        JSONArray data = new JSONArray();
        for (Coin c : list) data.put(coinRow(c));
        JSONObject r = res("1", "");
        if (name.equals("PopularCoins")) {
            // Home adds totalWorth + walletBalance + totalCurrentValue: the holdings are all in
            // totalCurrentValue and the wallet in walletBalance, so nothing else is left to count.
            r.put("walletBalance", f2(wallet)).put("totalWorth", "0").put("totalCurrentValue", f2(holdingsValue()));
        }
        return r.put("data", data);
    }

    private JSONObject favouriteList() throws JSONException {
        List<Coin> list = new ArrayList<>();
        for (String id : favourites) if (coins.containsKey(id)) list.add(coins.get(id));
        return coinList("FavouriteList", list);
    }

    private JSONObject topCoins(boolean gainers) throws JSONException {
        List<Coin> list = new ArrayList<>();
        for (Coin c : coins.values()) if (gainers ? c.change24h > 0 : c.change24h < 0) list.add(c);
        list.sort(Comparator.comparingDouble(c -> gainers ? -c.change24h : c.change24h));
        return coinList("Top", list);
    }

    private JSONObject favourite(JSONObject b, boolean add) {
        Coin c = coins.get(b.optString("coinId"));
        if (c == null) return res("0", "Coin not found");
        if (add) {
            if (!favourites.add(c.id)) return res("0", c.name + " is already in your favourites");
            return res("1", c.name + " added to favourites");
        }
        if (!favourites.remove(c.id)) return res("0", c.name + " is not in your favourites");
        return res("1", c.name + " removed from favourites");
    }

    private JSONObject coinDetails(JSONObject b) throws JSONException {
        Coin c = coins.get(b.optString("coinMasterId"));
        if (c == null) return res("0", "Coin not found");
        Holding h = holdings.getOrDefault(c.id, new Holding());
        double value = h.quantity * c.price;
        JSONObject data = obj("isFavourite", favourites.contains(c.id) ? "1" : "0", "coinName", c.name,
                "coinSymbol", c.symbol, "price", f2(c.price), "quantity", f8(h.quantity), "coinIcon", c.icon,
                "coinType", c.coinType, "limitBuy", c.limitBuy, "limitSell", c.limitSell, "instantBuy", c.instantBuy,
                "instantSell", c.instantSell, "invested", f2(h.invested), "gainOrLossPer", gainPercent(h.invested, value),
                "lastPrice", f2(h.quantity > 0 ? h.invested / h.quantity : 0), "percentChange24h", f2(c.change24h),
                "currentValue", f2(value), "coinRank", c.rank, "marketCap", f2(c.marketCap),
                "circulatingSupply", f2(c.circulatingSupply), "totalSupply", f2(c.totalSupply));
        return res("1", "").put("data", data).put("24hours", history(c, 24, 60, 1)).put("7days", history(c, 28, 6 * 60, 2))
                .put("30days", history(c, 30, 24 * 60, 4)).put("365days", history(c, 52, 7 * 24 * 60, 10));
    }

    /** n points, stepMinutes apart, ending now at the current price; the series moves k times the 24h change. */
    private JSONArray history(Coin c, int n, int stepMinutes, double k) {
        double ratio = Math.max(0.3, 1 + k * c.change24h / 100);
        double start = c.price / ratio;
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        JSONArray a = new JSONArray();
        for (int i = 0; i < n; i++) {
            double p = start + (c.price - start) * i / (n - 1);
            if (i > 0 && i < n - 1) p += c.price * 0.006 * Math.sin(i * 1.7);
            LocalDateTime t = now.minusMinutes((long) (n - 1 - i) * stepMinutes);
            a.put(obj("price", f2(p), "timestampTime", t.format(DateTimeFormatter.ofPattern("hh:mm a")),
                    "timestampDate", t.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))));
        }
        return a;
    }

    private JSONObject portfolio() throws JSONException {
        double invested = 0, value = 0;
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Holding> e : holdings.entrySet()) {
            Coin c = coins.get(e.getKey());
            Holding h = e.getValue();
            if (c == null || h.quantity <= 0) continue;
            double v = h.quantity * c.price;
            invested += h.invested;
            value += v;
            data.put(obj("coinMasterId", c.id, "coinId", c.slug, "coinSymbol", c.symbol, "coinName", c.name,
                    "quantity", f8(h.quantity), "coinIcon", c.icon, "invested", f2(h.invested), "currentPrice", f2(v),
                    "gainOrLossPer", gainPercent(h.invested, v), "isProfit", v >= h.invested ? "1" : "0"));
        }
        return res("1", "").put("walletBalance", f2(wallet)).put("totalInvested", f2(invested))
                .put("totalCurrentValue", f2(value)).put("isTotalProfit", value >= invested ? "1" : "0")
                .put("totalGainOrLossPer", gainPercent(invested, value)).put("data", data);
    }

    private double holdingsValue() {
        double v = 0;
        for (Map.Entry<String, Holding> e : holdings.entrySet()) {
            Coin c = coins.get(e.getKey());
            if (c != null) v += e.getValue().quantity * c.price;
        }
        return v;
    }

    // ------------------------------------------------------------------ trades

    private double buyPrice(Coin c) { return c.price * (1 + buySellCharges / 100); }

    private double sellPrice(Coin c) { return c.price * (1 - buySellCharges / 100); }

    private JSONObject instantBuy(JSONObject b) throws JSONException {
        Coin c = coins.get(b.optString("coinId"));
        if (c == null) return res("0", "Coin not found");
        if (!"1".equals(c.instantBuy)) return res("0", "Instant buy is not available for " + c.name);
        double amount = num(b.optString("amount"));
        if (!(amount > 0)) return res("0", "Enter a valid amount");
        if (amount > wallet + 1e-9) return res("0", "Insufficient wallet balance");
        double price = buyPrice(c), q = amount / price;
        wallet -= amount;
        Holding h = holding(c.id);
        h.quantity += q;
        h.invested += amount;
        transaction(c.id, q, amount, price, "1");
        return res("1", "You bought " + f8(q) + " " + c.symbol + " for ₹" + f2(amount)).put("walletBalance", f2(wallet));
    }

    private JSONObject instantSell(JSONObject b) throws JSONException {
        Coin c = coins.get(b.optString("coinId"));
        if (c == null) return res("0", "Coin not found");
        if (!"1".equals(c.instantSell)) return res("0", "Instant sell is not available for " + c.name);
        double q = num(b.optString("quantity"));
        if (!(q > 0)) return res("0", "Enter a valid quantity");
        if (!take(c.id, q)) return res("0", "Insufficient " + c.symbol + " balance");
        double price = sellPrice(c), amount = q * price;
        wallet += amount;
        transaction(c.id, q, amount, price, "2");
        return res("1", "You sold " + f8(q) + " " + c.symbol + " for ₹" + f2(amount)).put("walletBalance", f2(wallet));
    }

    /** Takes q from the holding (cost basis shrinks in proportion); false when it is short. */
    private boolean take(String coinId, double q) {
        Holding h = holdings.get(coinId);
        if (h == null || q > h.quantity + 1e-9) return false;
        h.invested -= h.quantity > 0 ? h.invested * Math.min(1, q / h.quantity) : 0;
        h.quantity -= q;
        if (h.quantity < 1e-9) { h.quantity = 0; h.invested = 0; }
        return true;
    }

    private JSONObject limitOrder(JSONObject b, String type) throws JSONException {
        Coin c = coins.get(b.optString("coinId"));
        if (c == null) return res("0", "Coin not found");
        boolean buy = type.equals("1");
        if (!"1".equals(buy ? c.limitBuy : c.limitSell)) return res("0", "Limit orders are not available for " + c.name);
        double limit = num(b.optString("limit"));
        if (!(limit > 0)) return res("0", "Enter a valid limit price");
        String validTill = b.optString("validTill");
        if (!validTill.matches("[123]")) return res("0", "Choose how long the order stays valid");
        double amount, q;
        if (buy) {
            amount = num(b.optString("amount"));
            if (!(amount > 0)) return res("0", "Enter a valid amount");
            if (amount > wallet + 1e-9) return res("0", "Insufficient wallet balance");
            q = amount / limit;
        } else {
            q = num(b.optString("quantity"));
            if (!(q > 0)) return res("0", "Enter a valid quantity");
            Holding h = holdings.get(c.id);
            if (h == null || q > h.quantity + 1e-9) return res("0", "Insufficient " + c.symbol + " balance");
            amount = q * limit;
        }
        orders.add(0, row("id", String.valueOf(nextId++), "coinId", c.id, "type", type, "setLimit", f2(limit),
                "amount", f2(amount), "quantity", f8(q), "validTill", validTill, "addDate", now(), "status", "1"));
        return res("1", (buy ? "Buy" : "Sell") + " order placed for " + f8(q) + " " + c.symbol + " at ₹" + f2(limit))
                .put("walletBalance", f2(wallet));
    }

    private JSONObject orderHistory(JSONObject b, boolean oneCoin) throws JSONException {
        String coinId = b.optString("coinId"), type = b.optString("type"), status = b.optString("status");
        JSONArray data = new JSONArray();
        for (Map<String, String> o : orders) {
            if (oneCoin && !o.get("coinId").equals(coinId)) continue;
            if (!type.isEmpty() && !o.get("type").equals(type)) continue;
            if (!status.isEmpty() && !status.equals("0") && !o.get("status").equals(status)) continue;
            Coin c = coins.get(o.get("coinId"));
            data.put(obj("id", o.get("id"), "coinId", o.get("coinId"), "coinSymbol", c == null ? "" : c.symbol,
                    "coinName", c == null ? "" : c.name, "setLimit", o.get("setLimit"), "amount", o.get("amount"),
                    "quantity", o.get("quantity"), "validTill", o.get("validTill"), "addDate", o.get("addDate"),
                    "type", o.get("type"), "status", o.get("status"), "coinIcon", c == null ? "" : c.icon,
                    "coinType", c == null ? "1" : c.coinType));
        }
        return res("1", "").put("data", data);
    }

    private JSONObject cancelOrder(JSONObject b) {
        for (Map<String, String> o : orders) {
            if (o.get("id").equals(b.optString("transactionId"))) {
                if (!"1".equals(o.get("status"))) return res("0", "Only pending orders can be cancelled");
                o.put("status", "3");
                return res("1", "Order cancelled");
            }
        }
        return res("0", "Order not found");
    }

    private void transaction(String coinId, double q, double amount, double price, String action) {
        transactions.add(0, row("transactionId", "TXN" + (100000 + nextId++), "coinId", coinId, "quantity", f8(q),
                "amount", f2(amount), "currentPrice", f2(price), "action", action, "addDate", now()));
    }

    private JSONObject coinTransactions(JSONObject b) throws JSONException {
        String coinId = b.optString("coinId"), action = b.optString("action");
        JSONArray data = new JSONArray();
        for (Map<String, String> t : transactions) {
            if (!coinId.isEmpty() && !t.get("coinId").equals(coinId)) continue;
            if (!action.isEmpty() && !t.get("action").equals(action)) continue;
            data.put(new JSONObject(t));
        }
        return res("1", "").put("data", data);
    }

    private JSONObject scanPay(JSONObject b) throws JSONException {
        Coin c = coins.get(b.optString("coinId"));
        if (c == null) return res("0", "Coin not found");
        String upi = b.optString("upiId").trim();
        if (upi.isEmpty()) return res("0", "Enter the payee's UPI id");
        double amount = num(b.optString("amount"));
        if (!(amount > 0)) return res("0", "Enter a valid amount");
        double price = sellPrice(c), q = amount / price;
        if (!take(c.id, q)) return res("0", "Insufficient " + c.symbol + " balance");
        transaction(c.id, q, amount, price, "5");
        return res("1", "Paid ₹" + f2(amount) + " to " + upi).put("walletBalance", f2(wallet));
    }

    // ------------------------------------------------------------------ rewards

    private JSONObject scratchCardList() throws JSONException {
        double q = 0, a = 0;
        for (Map<String, String> s : scratchCards) {
            if ("2".equals(s.get("status"))) {
                q += num(s.get("quantity"));
                a += num(s.get("amount"));
            }
        }
        return res("1", "").put("data", array(scratchCards)).put("totalQuantity", f8(q)).put("totalAmount", f2(a))
                .put("usedReferralCode", String.valueOf(referred.size()));
    }

    private JSONObject useScratchCard(JSONObject b) {
        for (Map<String, String> s : scratchCards) {
            if (s.get("scratchCardId").equals(b.optString("scratchCardId"))) {
                if ("2".equals(s.get("status"))) return res("0", "This card has already been scratched");
                s.put("status", "2");
                double q = num(s.get("quantity"));
                holding("3").quantity += q;
                transaction("3", q, num(s.get("amount")), coins.get("3").price, "6");
                return res("1", s.get("quantity") + " USDT claimed");
            }
        }
        return res("0", "Scratch card not found");
    }

    private JSONObject airdrop() throws JSONException {
        if (airdropClaimed) return res("0", "The airdrop has already been claimed");
        airdropClaimed = true;
        holding("4").quantity += num(airdropQuantity);
        return res("1", "You received " + airdropQuantity + " " + coins.get("4").symbol).put("quantity", airdropQuantity);
    }

    // ------------------------------------------------------------------ money

    private JSONObject creditBalance() throws JSONException {
        double available = Math.max(0, creditLimit - repayAmount);
        return res("1", "").put("creditBalance", f2(available)).put("totalWorth", f2(available * coins.get("3").price))
                .put("repayAmount", f2(repayAmount));
    }

    private JSONObject addCredit(JSONObject b) throws JSONException {
        double q = num(b.optString("quantity"));
        if (!(q > 0)) return res("0", "Enter a valid quantity");
        if (q > creditLimit - repayAmount + 1e-9) return res("0", "The amount is above your credit limit");
        double price = coins.get("3").price, amount = q * price;
        repayAmount += q;
        wallet += amount;
        transaction("3", q, amount, price, "7");
        return res("1", f2(q) + " USDT of credit (₹" + f2(amount) + ") added to your wallet").put("walletBalance", f2(wallet));
    }

    private JSONObject repayCredit(JSONObject b) throws JSONException {
        double price = coins.get("3").price;
        if (!(repayAmount > 0)) return res("0", "Nothing to repay");
        double q;
        if (b.has("quantity")) { // from the wallet
            q = num(b.optString("quantity"));
            if (!(q > 0) || q > repayAmount + 1e-6) return res("0", "Enter a valid quantity");
            q = Math.min(q, repayAmount);
            if (q * price > wallet + 1e-9) return res("0", "Insufficient wallet balance");
            wallet -= q * price;
        } else { // paid by bank transfer (NEFT screen): the wallet is untouched
            double amount = num(b.optString("amount"));
            if (!(amount > 0)) return res("0", "Enter a valid amount");
            q = Math.min(amount / price, repayAmount);
        }
        repayAmount -= q;
        if (repayAmount < 1e-9) repayAmount = 0;
        transaction("3", q, q * price, price, "8");
        return res("1", "Repaid " + f2(q) + " USDT of credit").put("walletBalance", f2(wallet));
    }

    private JSONObject deposit(JSONObject b) throws JSONException {
        double amount = num(b.optString("amount"));
        if (!(amount > 0)) return res("0", "Enter a valid amount");
        String mode = b.optString("modeOfPayment"), ref = b.optString("referenceUtrNumber").trim();
        if (mode.equals("2")) {
            walletHistory.add(0, row("id", String.valueOf(nextId++), "action", "1", "amount", f2(amount), "addDate", now(),
                    "status", "3", "remark", "Bank transfer, UTR " + ref + ", awaiting confirmation"));
            return res("1", "Your deposit of ₹" + f2(amount) + " is pending confirmation").put("walletBalance", f2(wallet));
        }
        if (!mode.equals("1")) return res("0", "Unknown mode of payment");
        wallet += amount;
        walletHistory.add(0, row("id", String.valueOf(nextId++), "action", "1", "amount", f2(amount), "addDate", now(),
                "status", "1", "remark", "UPI deposit, ref " + ref));
        transaction("", 0, amount, 0, "3");
        return res("1", "₹" + f2(amount) + " added to your wallet").put("walletBalance", f2(wallet));
    }

    private JSONObject withdraw(JSONObject b) throws JSONException {
        JSONObject refused = checkWithdrawalPin(b);
        if (refused != null) return refused;
        if (!"0".equals(withdrawalOnHold)) return res("0", "Withdrawals are on hold");
        double amount = num(b.optString("amount"));
        if (!(amount > 0)) return res("0", "Enter a valid amount");
        if (amount < minWithdrawalAmount) return res("0", "The minimum withdrawal is ₹" + f2(minWithdrawalAmount));
        if (amount > maxWithdrawalAmount) return res("0", "The maximum withdrawal is ₹" + f2(maxWithdrawalAmount));
        if (amount > wallet + 1e-9) return res("0", "Insufficient wallet balance");
        wallet -= amount;
        walletHistory.add(0, row("id", String.valueOf(nextId++), "action", "2", "amount", f2(amount), "addDate", now(),
                "status", "3", "remark", "Withdrawal to your bank account is being processed"));
        transaction("", 0, amount, 0, "4");
        return res("1", "Your withdrawal of ₹" + f2(amount) + " has been requested").put("walletBalance", f2(wallet));
    }

    // ------------------------------------------------------------------ coin transfers

    private JSONObject virtualCoinList() throws JSONException {
        JSONArray data = new JSONArray();
        for (Coin c : coins.values()) {
            Holding h = holdings.getOrDefault(c.id, new Holding());
            data.put(obj("coinMasterId", c.id, "coinSymbol", c.symbol, "coinName", c.name, "coinId", c.slug,
                    "price", f2(c.price), "investedQuantity", f8(h.quantity), "coinIcon", c.icon, "sendFees", c.sendFees,
                    "coinType", c.coinType, "ganderWalletAddress", c.walletAddress, "ganderWalletAddressQr", c.walletAddressQr));
        }
        return res("1", "").put("data", data);
    }

    private JSONObject transferList(JSONObject b) throws JSONException {
        String action = b.optString("action");
        JSONArray data = new JSONArray();
        for (Map<String, String> t : transfers) {
            if (!action.isEmpty() && !t.get("action").equals(action)) continue;
            Coin c = coins.get(t.get("coinId"));
            data.put(obj("id", t.get("id"), "coinId", t.get("coinId"), "coinSymbol", c.symbol,
                    "transactionId", t.get("transactionId"), "virtualAddress", t.get("virtualAddress"),
                    "referenceName", t.get("referenceName"), "quantity", t.get("quantity"), "sendQuantity", t.get("sendQuantity"),
                    "currentPrice", t.get("currentPrice"), "status", t.get("status"), "action", t.get("action"),
                    "addDate", t.get("addDate"), "coinName", c.name, "coinIcon", c.icon, "sendFees", c.sendFees,
                    "coinType", c.coinType, "ganderWalletAddress", c.walletAddress, "ganderWalletAddressQr", c.walletAddressQr));
        }
        return res("1", "").put("data", data);
    }

    private JSONObject sendCoin(JSONObject b, String coinType) {
        Coin c = coins.get(b.optString("coinId"));
        if (c == null) return res("0", "Coin not found");
        if (!c.coinType.equals(coinType)) return res("0", c.name + " cannot be sent this way");
        JSONObject refused = checkWithdrawalPin(b);
        if (refused != null) return refused;
        String address = b.optString("virtualAddress").trim();
        if (address.isEmpty()) return res("0", "Enter the receiving address");
        double q = num(b.optString("quantity")), fee = num(c.sendFees);
        if (!(q > 0)) return res("0", "Enter a valid quantity");
        if (q <= fee) return res("0", "The quantity must be above the fee of " + c.sendFees + " " + c.symbol);
        if (!take(c.id, q)) return res("0", "Insufficient " + c.symbol + " balance");
        transfers.add(0, row("id", String.valueOf(nextId), "coinId", c.id, "transactionId", "VT" + (500000 + nextId++),
                "virtualAddress", address, "referenceName", b.optString("referenceName").trim(), "quantity", f8(q),
                "sendQuantity", f8(q - fee), "currentPrice", f2(c.price), "status", "3", "action", "2", "addDate", now()));
        return res("1", "Your transfer of " + f8(q) + " " + c.symbol + " is being processed");
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject res(String code, String msg) {
        return obj("resCode", code, "resMsg", msg);
    }

    private static JSONObject obj(String... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static JSONArray array(List<Map<String, String>> rows) {
        JSONArray a = new JSONArray();
        for (Map<String, String> r : rows) a.put(new JSONObject(r));
        return a;
    }

    private static boolean missing(JSONObject b, String... keys) {
        for (String k : keys) if (b.optString(k).trim().isEmpty()) return true;
        return false;
    }

    /** The number in s, or NaN. */
    private static double num(String s) {
        try {
            double d = Double.parseDouble(s == null ? "" : s.trim());
            return Double.isInfinite(d) ? Double.NaN : d;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String gainPercent(double invested, double value) {
        return invested > 0 ? f2((value - invested) / invested * 100) : "0";
    }

    /** Plain decimal string with at most 2 decimals (never "1.0E7"). */
    static String f2(double d) { return plain(d, 2); }

    /** Plain decimal string with at most 8 decimals, for coin quantities. */
    static String f8(double d) { return plain(d, 8); }

    private static String plain(double d, int scale) {
        BigDecimal v = BigDecimal.valueOf(d).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return v.signum() == 0 ? "0" : v.toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    private static String daysAgo(int days) {
        return LocalDateTime.now().minusDays(days).withHour(10).withMinute(30).withSecond(0).format(DATE);
    }
}
