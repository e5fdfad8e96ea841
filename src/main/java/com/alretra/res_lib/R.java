package com.alretra.res_lib;

public final class R {

    public static final class color {
        private color() {}

        public static int w_transparent45 = 0x7f060462;

        public static int w_transparent46 = 0x7f060463;

        public static int w_transparent47 = 0x7f060464;

        public static int w_transparent48 = 0x7f060465;

        public static int w_transparent49 = 0x7f060466;

        public static int w_transparent50 = 0x7f060467;

        public static int w_transparent51 = 0x7f060468;

        public static int w_transparent52 = 0x7f060469;

        public static int w_transparent53 = 0x7f06046a;

        public static int w_transparent54 = 0x7f06046b;

        public static int w_transparent55 = 0x7f06046c;

        public static int w_transparent56 = 0x7f06046d;

        public static int w_transparent57 = 0x7f06046e;

        public static int w_transparent58 = 0x7f06046f;

        public static int w_transparent59 = 0x7f060470;

        public static int w_transparent60 = 0x7f060471;

        public static int w_transparent61 = 0x7f060472;

        public static int w_transparent62 = 0x7f060473;

        public static int w_transparent63 = 0x7f060474;

        public static int w_transparent64 = 0x7f060475;

        public static int w_transparent65 = 0x7f060476;

        public static int w_transparent66 = 0x7f060477;

        public static int w_transparent67 = 0x7f060478;

        public static int w_transparent68 = 0x7f060479;

        public static int w_transparent69 = 0x7f06047a;

        public static int w_transparent70 = 0x7f06047b;

        public static int w_transparent71 = 0x7f06047c;

        public static int w_transparent72 = 0x7f06047d;

        public static int w_transparent73 = 0x7f06047e;

        public static int w_transparent74 = 0x7f06047f;

        public static int w_transparent75 = 0x7f060480;

        public static int w_transparent76 = 0x7f060481;

        public static int w_transparent77 = 0x7f060482;

        public static int w_transparent78 = 0x7f060483;

        public static int w_transparent79 = 0x7f060484;

        public static int w_transparent80 = 0x7f060485;

        public static int w_transparent81 = 0x7f060486;

        public static int w_transparent82 = 0x7f060487;

        public static int w_transparent83 = 0x7f060488;

        public static int w_transparent84 = 0x7f060489;

        public static int w_transparent85 = 0x7f06048a;

        public static int w_transparent86 = 0x7f06048b;

        public static int w_transparent87 = 0x7f06048c;

        public static int w_transparent88 = 0x7f06048d;

        public static int w_transparent89 = 0x7f06048e;

        public static int w_transparent90 = 0x7f06048f;

        public static int w_transparent91 = 0x7f060490;

        public static int w_transparent92 = 0x7f060491;

        public static int w_transparent93 = 0x7f060492;

        public static int w_transparent94 = 0x7f060493;

        public static int w_transparent95 = 0x7f060494;

        public static int w_transparent96 = 0x7f060495;

        public static int w_transparent97 = 0x7f060496;

        public static int w_transparent98 = 0x7f060497;

        public static int w_transparent99 = 0x7f060498;

        public static int wathet = 0x7f060499;

        public static int wheat = 0x7f06049a;

        public static int white = 0x7f06049b;

        public static int white1 = 0x7f06049c;

        public static int white_alpha = 0x7f06049d;

        public static int white_transparent = 0x7f06049f;

        public static int whitesmoke = 0x7f0604a0;

        public static int yellow = 0x7f0604a1;

        public static int yellowEV = 0x7f0604a2;

        public static int ykfsdk_all_white = 0x7f0604a3;

        public static int ykfsdk_color_3c3c3c = 0x7f0604a4;

        public static int ykfsdk_ykf_light_gray = 0x7f0604a5;
    }

    public static final class dimen {

        public static int dp0_1 = 0x7f070097;

        public static int dp0_2 = 0x7f070098;

        public static int dp0_3 = 0x7f070099;

        public static int dp0_4 = 0x7f07009a;

        public static int dp0_5 = 0x7f07009b;

        public static int dp0_6 = 0x7f07009c;

        public static int dp0_7 = 0x7f07009d;

        public static int dp0_8 = 0x7f07009e;

        public static int dp0_9 = 0x7f07009f;

        public static int dp1 = 0x7f0700a0;

        public static int dp10 = 0x7f0700a1;

        public static int dp100 = 0x7f0700a2;

        public static int dp1000 = 0x7f0700a3;

        public static int dp1001 = 0x7f0700a4;

        public static int dp1002 = 0x7f0700a5;

        public static int dp1003 = 0x7f0700a6;

        public static int dp1004 = 0x7f0700a7;

        public static int dp1005 = 0x7f0700a8;

        public static int dp1006 = 0x7f0700a9;

        public static int dp1007 = 0x7f0700aa;

        public static int dp1008 = 0x7f0700ab;

        public static int dp1009 = 0x7f0700ac;

        public static int dp101 = 0x7f0700ad;

        public static int dp1010 = 0x7f0700ae;

        public static int dp1011 = 0x7f0700af;

        public static int dp1012 = 0x7f0700b0;

        public static int dp1013 = 0x7f0700b1;

        public static int dp1014 = 0x7f0700b2;

        public static int dp1015 = 0x7f0700b3;

        public static int dp1016 = 0x7f0700b4;

        public static int dp1017 = 0x7f0700b5;

        public static int dp1018 = 0x7f0700b6;

        public static int dp1019 = 0x7f0700b7;

        public static int dp102 = 0x7f0700b8;

        public static int dp1020 = 0x7f0700b9;

        public static int dp1021 = 0x7f0700ba;

        public static int dp1022 = 0x7f0700bb;

        public static int dp1023 = 0x7f0700bc;

        public static int dp1024 = 0x7f0700bd;

        public static int dp1025 = 0x7f0700be;

        public static int dp1026 = 0x7f0700bf;

        public static int dp1027 = 0x7f0700c0;

        public static int dp1028 = 0x7f0700c1;

        public static int dp1029 = 0x7f0700c2;

        public static int dp103 = 0x7f0700c3;

        public static int dp1030 = 0x7f0700c4;

        public static int dp1031 = 0x7f0700c5;

        public static int dp1032 = 0x7f0700c6;

        public static int dp1033 = 0x7f0700c7;

        public static int dp1034 = 0x7f0700c8;

        public static int dp1035 = 0x7f0700c9;

        public static int dp1036 = 0x7f0700ca;

        public static int dp1037 = 0x7f0700cb;

        public static int dp1038 = 0x7f0700cc;

        public static int dp1039 = 0x7f0700cd;

        public static int dp104 = 0x7f0700ce;

        public static int dp1040 = 0x7f0700cf;

        public static int dp1041 = 0x7f0700d0;

        public static int dp1042 = 0x7f0700d1;

        public static int dp1043 = 0x7f0700d2;

        public static int dp1044 = 0x7f0700d3;

        public static int dp1045 = 0x7f0700d4;

        public static int dp1046 = 0x7f0700d5;

        public static int dp1047 = 0x7f0700d6;

        public static int dp1048 = 0x7f0700d7;

        public static int dp1049 = 0x7f0700d8;

        public static int dp105 = 0x7f0700d9;

        public static int dp1050 = 0x7f0700da;

        public static int dp1051 = 0x7f0700db;

        public static int dp1052 = 0x7f0700dc;

        public static int dp1053 = 0x7f0700dd;

        public static int dp1054 = 0x7f0700de;

        public static int dp1055 = 0x7f0700df;

        public static int dp1056 = 0x7f0700e0;

        public static int dp1057 = 0x7f0700e1;

        public static int dp1058 = 0x7f0700e2;

        public static int dp1059 = 0x7f0700e3;

        public static int dp106 = 0x7f0700e4;

        public static int dp1060 = 0x7f0700e5;

        public static int dp1061 = 0x7f0700e6;

        public static int dp1062 = 0x7f0700e7;

        public static int dp1063 = 0x7f0700e8;

        public static int dp1064 = 0x7f0700e9;

        public static int dp1065 = 0x7f0700ea;

        public static int dp1066 = 0x7f0700eb;

        public static int dp1067 = 0x7f0700ec;

        public static int dp1068 = 0x7f0700ed;

        public static int dp1069 = 0x7f0700ee;

        public static int dp107 = 0x7f0700ef;

        public static int dp1070 = 0x7f0700f0;

        public static int dp1071 = 0x7f0700f1;

        public static int dp1072 = 0x7f0700f2;

        public static int dp1073 = 0x7f0700f3;

        public static int dp1074 = 0x7f0700f4;

        public static int dp1075 = 0x7f0700f5;

        public static int dp1076 = 0x7f0700f6;

        public static int dp1077 = 0x7f0700f7;

        public static int dp1078 = 0x7f0700f8;

        public static int dp1079 = 0x7f0700f9;

        public static int dp108 = 0x7f0700fa;

        public static int dp1080 = 0x7f0700fb;

        public static int dp1081 = 0x7f0700fc;

        public static int dp1082 = 0x7f0700fd;

        public static int dp1083 = 0x7f0700fe;

        public static int dp1084 = 0x7f0700ff;

        public static int dp1085 = 0x7f070100;

        public static int dp1086 = 0x7f070101;

        public static int dp1087 = 0x7f070102;

        public static int dp1088 = 0x7f070103;

        public static int dp1089 = 0x7f070104;

        public static int dp109 = 0x7f070105;

        public static int dp1090 = 0x7f070106;

        public static int dp1091 = 0x7f070107;

        public static int dp1092 = 0x7f070108;

        public static int dp1093 = 0x7f070109;

        public static int dp1094 = 0x7f07010a;

        public static int dp1095 = 0x7f07010b;

        public static int dp1096 = 0x7f07010c;

        public static int dp1097 = 0x7f07010d;

        public static int dp1098 = 0x7f07010e;

        public static int dp1099 = 0x7f07010f;

        public static int dp11 = 0x7f070110;

        public static int dp110 = 0x7f070111;

        public static int dp1100 = 0x7f070112;

        public static int dp1101 = 0x7f070113;

        public static int dp1102 = 0x7f070114;

        public static int dp1103 = 0x7f070115;

        public static int dp1104 = 0x7f070116;

        public static int dp1105 = 0x7f070117;

        public static int dp1106 = 0x7f070118;

        public static int dp1107 = 0x7f070119;

        public static int dp1108 = 0x7f07011a;

        public static int dp1109 = 0x7f07011b;

        public static int dp111 = 0x7f07011c;

        public static int dp1110 = 0x7f07011d;

        public static int dp1111 = 0x7f07011e;

        public static int dp1112 = 0x7f07011f;

        public static int dp1113 = 0x7f070120;

        public static int dp1114 = 0x7f070121;

        public static int dp1115 = 0x7f070122;

        public static int dp1116 = 0x7f070123;

        public static int dp1117 = 0x7f070124;

        public static int dp1118 = 0x7f070125;

        public static int dp1119 = 0x7f070126;

        public static int dp112 = 0x7f070127;

        public static int dp1120 = 0x7f070128;

        public static int dp1121 = 0x7f070129;

        public static int dp1122 = 0x7f07012a;

        public static int dp1123 = 0x7f07012b;

        public static int dp1124 = 0x7f07012c;

        public static int dp1125 = 0x7f07012d;

        public static int dp1126 = 0x7f07012e;

        public static int dp1127 = 0x7f07012f;

        public static int dp1128 = 0x7f070130;

        public static int dp1129 = 0x7f070131;

        public static int dp112_5 = 0x7f070132;

        public static int dp113 = 0x7f070133;

        public static int dp1130 = 0x7f070134;

        public static int dp1131 = 0x7f070135;

        public static int dp1132 = 0x7f070136;

        public static int dp1133 = 0x7f070137;

        public static int dp1134 = 0x7f070138;

        public static int dp1135 = 0x7f070139;

        public static int dp1136 = 0x7f07013a;

        public static int dp1137 = 0x7f07013b;

        public static int dp1138 = 0x7f07013c;

        public static int dp1139 = 0x7f07013d;

        public static int dp114 = 0x7f07013e;

        public static int dp1140 = 0x7f07013f;

        public static int dp1141 = 0x7f070140;

        public static int dp1142 = 0x7f070141;

        public static int dp1143 = 0x7f070142;

        public static int dp1144 = 0x7f070143;

        public static int dp1145 = 0x7f070144;

        public static int dp1146 = 0x7f070145;

        public static int dp1147 = 0x7f070146;

        public static int dp1148 = 0x7f070147;

        public static int dp1149 = 0x7f070148;

        public static int dp115 = 0x7f070149;

        public static int dp1150 = 0x7f07014a;

        public static int dp1151 = 0x7f07014b;

        public static int dp1152 = 0x7f07014c;

        public static int dp1153 = 0x7f07014d;

        public static int dp1154 = 0x7f07014e;

        public static int dp1155 = 0x7f07014f;

        public static int dp1156 = 0x7f070150;

        public static int dp1157 = 0x7f070151;

        public static int dp1158 = 0x7f070152;

        public static int dp1159 = 0x7f070153;

        public static int dp116 = 0x7f070154;

        public static int dp1160 = 0x7f070155;

        public static int dp1161 = 0x7f070156;

        public static int dp1162 = 0x7f070157;

        public static int dp1163 = 0x7f070158;

        public static int dp1164 = 0x7f070159;

        public static int dp1165 = 0x7f07015a;

        public static int dp1166 = 0x7f07015b;

        public static int dp1167 = 0x7f07015c;

        public static int dp1168 = 0x7f07015d;

        public static int dp1169 = 0x7f07015e;

        public static int dp117 = 0x7f07015f;

        public static int dp1170 = 0x7f070160;

        public static int dp1171 = 0x7f070161;

        public static int dp1172 = 0x7f070162;

        public static int dp1173 = 0x7f070163;

        public static int dp1174 = 0x7f070164;

        public static int dp1175 = 0x7f070165;

        public static int dp1176 = 0x7f070166;

        public static int dp1177 = 0x7f070167;

        public static int dp1178 = 0x7f070168;

        public static int dp1179 = 0x7f070169;

        public static int dp118 = 0x7f07016a;

        public static int dp1180 = 0x7f07016b;

        public static int dp1181 = 0x7f07016c;

        public static int dp1182 = 0x7f07016d;

        public static int dp1183 = 0x7f07016e;

        public static int dp1184 = 0x7f07016f;

        public static int dp1185 = 0x7f070170;

        public static int dp1186 = 0x7f070171;

        public static int dp1187 = 0x7f070172;

        public static int dp1188 = 0x7f070173;

        public static int dp1189 = 0x7f070174;

        public static int dp119 = 0x7f070175;

        public static int dp1190 = 0x7f070176;

        public static int dp1191 = 0x7f070177;

        public static int dp1192 = 0x7f070178;

        public static int dp1193 = 0x7f070179;

        public static int dp1194 = 0x7f07017a;

        public static int dp1195 = 0x7f07017b;

        public static int dp1196 = 0x7f07017c;

        public static int dp1197 = 0x7f07017d;

        public static int dp1198 = 0x7f07017e;

        public static int dp1199 = 0x7f07017f;

        public static int dp12 = 0x7f070180;

        public static int dp120 = 0x7f070181;

        public static int dp1200 = 0x7f070182;

        public static int dp1201 = 0x7f070183;

        public static int dp1202 = 0x7f070184;

        public static int dp1203 = 0x7f070185;

        public static int dp1204 = 0x7f070186;

        public static int dp1205 = 0x7f070187;

        public static int dp1206 = 0x7f070188;

        public static int dp1207 = 0x7f070189;

        public static int dp1208 = 0x7f07018a;

        public static int dp1209 = 0x7f07018b;

        public static int dp121 = 0x7f07018c;

        public static int dp1210 = 0x7f07018d;

        public static int dp1211 = 0x7f07018e;

        public static int dp1212 = 0x7f07018f;

        public static int dp1213 = 0x7f070190;

        public static int dp1214 = 0x7f070191;

        public static int dp1215 = 0x7f070192;

        public static int dp1216 = 0x7f070193;

        public static int dp1217 = 0x7f070194;

        public static int dp1218 = 0x7f070195;

        public static int dp1219 = 0x7f070196;

        public static int dp122 = 0x7f070197;

        public static int dp1220 = 0x7f070198;

        public static int dp1221 = 0x7f070199;

        public static int dp1222 = 0x7f07019a;

        public static int dp1223 = 0x7f07019b;

        public static int dp1224 = 0x7f07019c;

        public static int dp1225 = 0x7f07019d;

        public static int dp1226 = 0x7f07019e;

        public static int dp1227 = 0x7f07019f;

        public static int dp1228 = 0x7f0701a0;

        public static int dp1229 = 0x7f0701a1;

        public static int dp123 = 0x7f0701a2;

        public static int dp1230 = 0x7f0701a3;

        public static int dp1231 = 0x7f0701a4;

        public static int dp1232 = 0x7f0701a5;

        public static int dp1233 = 0x7f0701a6;

        public static int dp1234 = 0x7f0701a7;

        public static int dp1235 = 0x7f0701a8;

        public static int dp1236 = 0x7f0701a9;

        public static int dp1237 = 0x7f0701aa;

        public static int dp1238 = 0x7f0701ab;

        public static int dp1239 = 0x7f0701ac;

        public static int dp124 = 0x7f0701ad;

        public static int dp1240 = 0x7f0701ae;

        public static int dp1241 = 0x7f0701af;

        public static int dp1242 = 0x7f0701b0;

        public static int dp1243 = 0x7f0701b1;

        public static int dp1244 = 0x7f0701b2;

        public static int dp1245 = 0x7f0701b3;

        public static int dp1246 = 0x7f0701b4;

        public static int dp1247 = 0x7f0701b5;

        public static int dp1248 = 0x7f0701b6;

        public static int dp1249 = 0x7f0701b7;

        public static int dp125 = 0x7f0701b8;

        public static int dp1250 = 0x7f0701b9;

        public static int dp1251 = 0x7f0701ba;

        public static int dp1252 = 0x7f0701bb;

        public static int dp1253 = 0x7f0701bc;

        public static int dp1254 = 0x7f0701bd;

        public static int dp1255 = 0x7f0701be;

        public static int dp1256 = 0x7f0701bf;

        public static int dp1257 = 0x7f0701c0;

        public static int dp1258 = 0x7f0701c1;

        public static int dp1259 = 0x7f0701c2;

        public static int dp126 = 0x7f0701c3;

        public static int dp1260 = 0x7f0701c4;

        public static int dp1261 = 0x7f0701c5;

        public static int dp1262 = 0x7f0701c6;

        public static int dp1263 = 0x7f0701c7;

        public static int dp1264 = 0x7f0701c8;

        public static int dp1265 = 0x7f0701c9;

        public static int dp1266 = 0x7f0701ca;

        public static int dp1267 = 0x7f0701cb;

        public static int dp1268 = 0x7f0701cc;

        public static int dp1269 = 0x7f0701cd;

        public static int dp127 = 0x7f0701ce;

        public static int dp1270 = 0x7f0701cf;

        public static int dp1271 = 0x7f0701d0;

        public static int dp1272 = 0x7f0701d1;

        public static int dp1273 = 0x7f0701d2;

        public static int dp1274 = 0x7f0701d3;

        public static int dp1275 = 0x7f0701d4;

        public static int dp1276 = 0x7f0701d5;

        public static int dp1277 = 0x7f0701d6;

        public static int dp1278 = 0x7f0701d7;

        public static int dp1279 = 0x7f0701d8;

        public static int dp128 = 0x7f0701d9;

        public static int dp1280 = 0x7f0701da;

        public static int dp1281 = 0x7f0701db;

        public static int dp1282 = 0x7f0701dc;

        public static int dp1283 = 0x7f0701dd;

        public static int dp1284 = 0x7f0701de;

        public static int dp1285 = 0x7f0701df;

        public static int dp1286 = 0x7f0701e0;

        public static int dp1287 = 0x7f0701e1;

        public static int dp1288 = 0x7f0701e2;

        public static int dp1289 = 0x7f0701e3;

        public static int dp129 = 0x7f0701e4;

        public static int dp1290 = 0x7f0701e5;

        public static int dp1291 = 0x7f0701e6;

        public static int dp1292 = 0x7f0701e7;

        public static int dp1293 = 0x7f0701e8;

        public static int dp1294 = 0x7f0701e9;

        public static int dp1295 = 0x7f0701ea;

        public static int dp1296 = 0x7f0701eb;

        public static int dp1297 = 0x7f0701ec;

        public static int dp1298 = 0x7f0701ed;

        public static int dp1299 = 0x7f0701ee;

        public static int dp13 = 0x7f0701ef;

        public static int dp130 = 0x7f0701f0;

        public static int dp1300 = 0x7f0701f1;

        public static int dp1301 = 0x7f0701f2;

        public static int dp1302 = 0x7f0701f3;

        public static int dp1303 = 0x7f0701f4;

        public static int dp1304 = 0x7f0701f5;

        public static int dp1305 = 0x7f0701f6;

        public static int dp1306 = 0x7f0701f7;

        public static int dp1307 = 0x7f0701f8;

        public static int dp1308 = 0x7f0701f9;

        public static int dp1309 = 0x7f0701fa;

        public static int dp131 = 0x7f0701fb;

        public static int dp1310 = 0x7f0701fc;

        public static int dp1311 = 0x7f0701fd;

        public static int dp1312 = 0x7f0701fe;

        public static int dp1313 = 0x7f0701ff;

        public static int dp1314 = 0x7f070200;

        public static int dp1315 = 0x7f070201;

        public static int dp1316 = 0x7f070202;

        public static int dp1317 = 0x7f070203;

        public static int dp1318 = 0x7f070204;

        public static int dp1319 = 0x7f070205;

        public static int dp132 = 0x7f070206;

        public static int dp1320 = 0x7f070207;

        public static int dp1321 = 0x7f070208;

        public static int dp1322 = 0x7f070209;

        public static int dp1323 = 0x7f07020a;

        public static int dp1324 = 0x7f07020b;

        public static int dp1325 = 0x7f07020c;

        public static int dp1326 = 0x7f07020d;

        public static int dp1327 = 0x7f07020e;

        public static int dp1328 = 0x7f07020f;

        public static int dp1329 = 0x7f070210;

        public static int dp133 = 0x7f070211;

        public static int dp1330 = 0x7f070212;

        public static int dp1331 = 0x7f070213;

        public static int dp1332 = 0x7f070214;

        public static int dp1333 = 0x7f070215;

        public static int dp1334 = 0x7f070216;

        public static int dp1335 = 0x7f070217;

        public static int dp1336 = 0x7f070218;

        public static int dp1337 = 0x7f070219;

        public static int dp1338 = 0x7f07021a;

        public static int dp1339 = 0x7f07021b;

        public static int dp134 = 0x7f07021c;

        public static int dp1340 = 0x7f07021d;

        public static int dp1341 = 0x7f07021e;

        public static int dp1342 = 0x7f07021f;

        public static int dp1343 = 0x7f070220;

        public static int dp1344 = 0x7f070221;

        public static int dp1345 = 0x7f070222;

        public static int dp1346 = 0x7f070223;

        public static int dp1347 = 0x7f070224;

        public static int dp1348 = 0x7f070225;

        public static int dp1349 = 0x7f070226;

        public static int dp135 = 0x7f070227;

        public static int dp1350 = 0x7f070228;

        public static int dp1351 = 0x7f070229;

        public static int dp1352 = 0x7f07022a;

        public static int dp1353 = 0x7f07022b;

        public static int dp1354 = 0x7f07022c;

        public static int dp1355 = 0x7f07022d;

        public static int dp1356 = 0x7f07022e;

        public static int dp1357 = 0x7f07022f;

        public static int dp1358 = 0x7f070230;

        public static int dp1359 = 0x7f070231;

        public static int dp136 = 0x7f070232;

        public static int dp1360 = 0x7f070233;

        public static int dp1361 = 0x7f070234;

        public static int dp1362 = 0x7f070235;

        public static int dp1363 = 0x7f070236;

        public static int dp1364 = 0x7f070237;

        public static int dp1365 = 0x7f070238;

        public static int dp1366 = 0x7f070239;

        public static int dp1367 = 0x7f07023a;

        public static int dp1368 = 0x7f07023b;

        public static int dp1369 = 0x7f07023c;

        public static int dp137 = 0x7f07023d;

        public static int dp1370 = 0x7f07023e;

        public static int dp1371 = 0x7f07023f;

        public static int dp1372 = 0x7f070240;

        public static int dp1373 = 0x7f070241;

        public static int dp1374 = 0x7f070242;

        public static int dp1375 = 0x7f070243;

        public static int dp1376 = 0x7f070244;

        public static int dp1377 = 0x7f070245;

        public static int dp1378 = 0x7f070246;

        public static int dp1379 = 0x7f070247;

        public static int dp138 = 0x7f070248;

        public static int dp1380 = 0x7f070249;

        public static int dp1381 = 0x7f07024a;

        public static int dp1382 = 0x7f07024b;

        public static int dp1383 = 0x7f07024c;

        public static int dp1384 = 0x7f07024d;

        public static int dp1385 = 0x7f07024e;

        public static int dp1386 = 0x7f07024f;

        public static int dp1387 = 0x7f070250;

        public static int dp1388 = 0x7f070251;

        public static int dp1389 = 0x7f070252;

        public static int dp139 = 0x7f070253;

        public static int dp1390 = 0x7f070254;

        public static int dp1391 = 0x7f070255;

        public static int dp1392 = 0x7f070256;

        public static int dp1393 = 0x7f070257;

        public static int dp1394 = 0x7f070258;

        public static int dp1395 = 0x7f070259;

        public static int dp1396 = 0x7f07025a;

        public static int dp1397 = 0x7f07025b;
    }
}
